/*
 * Runs tasks on the loader's single-thread scheduled executor, either once or repeatedly with a
 * fixed delay between runs, and never sooner than 100 ms after scheduling.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncLoader
{
    /** The loader's own background thread for its timed work; none was ever made, so every schedule failed. */
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public abstract void onStart();

    public abstract void onStop();

    /**
     * Posts a one-shot task, since interval -1 takes the non-repeating branch of schedule. The
     * PostedRunnable flag is true when bit 4 of tag is clear, so tag 3 gives true and tag 4 gives
     * false.
     */
    public static void postDelayed2(AsyncLoader invoker, long delayMs, Runnable function, int tag)
    {
        final long interval = -1L;
        invoker.schedule(new PostedRunnable((tag & 4) == 0, function, invoker), delayMs, interval);
    }

    public final void schedule(Runnable function, long initialDelay, long interval)
    {
        // Runs under the loader's monitor; once the executor is shut down, new work is dropped
        // silently. The initial delay is clamped, so a 20 ms request runs after 100 ms.
        synchronized (this) {
            if ((executor != null ? executor : null).isShutdown()) return;
            final WrappedRunnable r = new WrappedRunnable(0, function);
            if (interval > 0) {
                (executor != null ? executor : null).scheduleWithFixedDelay(r, Math.max(initialDelay, (long) 100), interval, TimeUnit.MILLISECONDS);
            } else {
                (executor != null ? executor : (ScheduledThreadPoolExecutor) null).schedule(r, Math.max(initialDelay, (long) 100), TimeUnit.MILLISECONDS);
            }
        }
    }
}
