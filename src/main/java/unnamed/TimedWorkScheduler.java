package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Runs a piece of work once the interval that a setting holds (in hours, as Prefs.refreshInterval
 * is read by DelayedTaskRunnable kind 8) has passed, on the main thread, while the activity it was
 * scheduled for is still open (ActionDispatcher6 kind 1). flags: the caller's option bits, kept as
 * given (no caller reads them).
 */
public final class TimedWorkScheduler {
    public final Prefs.Setting<Long> interval;
    public final Action work;
    public final int flags;

    public TimedWorkScheduler(Prefs.Setting<Long> interval, Action work, int flags) {
        this.interval = interval;
        this.work = work;
        this.flags = flags;
    }

    public final void schedule(final Activity activity) {
        long delay = AppUtils.toMillis((int) this.interval.getLong(true));
        TaskUtils.mainHandler.getValue().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || !activity.isFinishing()) {
                    work.invoke();
                }
            }
        }, delay);
    }
}
