package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one timeout per id and notifies its listener when the timeout expires.
 */
public final class WorkTimer {
    /**
     * There is a single thread, so expired timers run one at a time.
     */
    public final ScheduledExecutorService executor;
    public final Object lock;
    public final HashMap timers;
    public final HashMap callbacks;

    static {
        Log2.tagWithPrefix("WorkTimer");
    }

    public static final class TimeoutRunnable
            implements Runnable {
        public final WorkTimer mWorkTimer;
        public final String mWorkSpecId;

        public TimeoutRunnable(WorkTimer workTimer, String workSpecId) {
            mWorkTimer = workTimer;
            mWorkSpecId = workSpecId;
        }

        @Override
        public void run() {
            synchronized (mWorkTimer.lock) {
                // The listener is notified only while an entry for this id is still registered.
                // Otherwise the expiry is only logged.
                if (mWorkTimer.timers.remove(mWorkSpecId) != null) {
                    TimeoutListener listener = (TimeoutListener) mWorkTimer.callbacks
                            .remove(mWorkSpecId);
                    if (listener != null) {
                        // The listener runs while the lock is held, so it must not wait on another
                        // thread that needs the lock.
                        listener.onTimeout(mWorkSpecId);
                    }
                } else {
                    Log2.get().log();
                }
            }
        }
    }

    /**
     * Listener notified when a timer set on {@link WorkTimer} expires.
     */
    public interface TimeoutListener {

        void onTimeout(String workSpecId);
    }

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory();
        threadFactory.threadCount = 0;
        timers = new HashMap();
        callbacks = new HashMap();
        lock = new Object();
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    /**
     * Sets a timer. Only one timer per work spec at any point of time.
     *
     * @param workSpecId The work spec id
     * @param listener   The listener notified on timeout
     */
    public void setTimer(String workSpecId, TimeoutListener listener) {
        synchronized (lock) {
            Log2.get().log();
            // Any earlier entry for this id is dropped first, which keeps at most one entry per
            // id.
            cancelTimer(workSpecId);
            TimeoutRunnable runnable = new TimeoutRunnable(this, workSpecId);
            timers.put(workSpecId, runnable);
            callbacks.put(workSpecId, listener);
            // The timeout is 600000 ms, which is 10 minutes.
            executor.schedule(runnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels an existing timer for a given work spec id.
     *
     * @param workSpecId The work spec id
     */
    public void cancelTimer(String workSpecId) {
        synchronized (lock) {
            if ((TimeoutRunnable) timers.remove(workSpecId) != null) {
                Log2.get().log();
                callbacks.remove(workSpecId);
            }
        }
    }
}
