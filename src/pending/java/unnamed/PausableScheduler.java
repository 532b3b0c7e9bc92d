/*
 * Pauses a scheduled task while the app is in the background and resumes it on return. The
 * constructor registers with the app's ForegroundTracker. On going to the background, a pending
 * future is cancelled and lastRunAt minus the current time is saved as the remaining delay. On
 * returning to the foreground, the action is scheduled again with that delay. The paused flag
 * makes a repeated event of the same kind a no-op, and both paths synchronize on this.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler implements ForegroundListener {
    public final ScheduledExecutorService executor;
    public final ServiceConfig clock;

    public ScheduledFuture scheduled;
    public long lastRunAt = -1;
    public long remainingDelay = -1L;
    public TaskRunner action = null;
    public boolean paused = false;

    public PausableScheduler(ScheduledExecutorService executor, ServiceConfig clock) {
        this.executor = executor;
        this.clock = clock;
        ForegroundTracker tracker = App.instance.foregroundTracker;
        tracker.addListener(this);
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            synchronized (this) {
                if (!paused) return;
                // Reschedules only if time was left and the earlier future was cancelled. A due
                // time already passed, with a delay of 0 or less, is not run again.
                if (remainingDelay > 0 && scheduled != null && scheduled.isCancelled()) {
                    scheduled = executor.schedule(action, remainingDelay, TimeUnit.MILLISECONDS);
                }
                paused = false;
            }
        } else {
            synchronized (this) {
                if (paused) return;
                if (scheduled != null && !scheduled.isDone()) {
                    scheduled.cancel(true);
                    // Example: lastRunAt 10000 and clock.now() 7000 leave 3000, which is scheduled
                    // as 3000 ms when the app returns. cancel(true) also interrupts the task if it
                    // is already running.
                    remainingDelay = lastRunAt - clock.now();
                } else {
                    // With nothing pending, -1 stops the foreground path from rescheduling.
                    remainingDelay = -1L;
                }
                paused = true;
            }
        }
    }
}
