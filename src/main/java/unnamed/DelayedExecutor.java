package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A service of the app that does its timed work on the shared background thread. The app calls
 * onStart when it comes to the foreground and onStop when it leaves (services override them);
 * the service posts its delayed and repeated tasks through this class. A plain instance is the
 * app's scheduler.
 */
public class DelayedExecutor implements LifecycleDispatcher.LifecycleListener {
    private static Handler backgroundHandler;

    public final Handler handler = background();

    private static synchronized Handler background() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("DelayedExecutor");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    /** Runs task once after delay ms; an earlier, still waiting post of the same task is dropped. */
    public final void postDelayed(long delay, Runnable task) {
        this.handler.removeCallbacks(task);
        this.handler.postDelayed(task, Math.max(0L, delay));
    }

    public static void postDelayed2(DelayedExecutor executor, long delay, Runnable task, int mask) {
        executor.postDelayed(delay, task);
    }

    /** Runs task after initialDelay ms and then every period ms; a new schedule of the same task replaces the old. */
    public final void schedule3(final Runnable task, long initialDelay, final long period) {
        Runnable repeating = new Repeating(task, period);
        this.handler.removeCallbacksAndMessages(task);
        this.handler.postAtTime(repeating, task, android.os.SystemClock.uptimeMillis() + Math.max(0L, initialDelay));
    }

    public final void cancel(Runnable task) {
        this.handler.removeCallbacks(task);
        this.handler.removeCallbacksAndMessages(task);
    }

    private final class Repeating implements Runnable {
        private final Runnable task;
        private final long period;

        Repeating(Runnable task, long period) {
            this.task = task;
            this.period = period;
        }

        @Override
        public void run() {
            handler.postAtTime(this, this.task, android.os.SystemClock.uptimeMillis() + Math.max(1L, this.period));
            this.task.run();
        }
    }
}
