package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * When the app last paused, for the resume check of SwitchFunction5 7: a MainActivity that comes
 * back after more than timeout is kept in activityRef. The tree gives the timeout no value; it is
 * a plain field here, 0 by default (any recorded pause counts as expired) until a caller sets it.
 */
public final class ResumeTracker {
    /** When the app was paused, in milliseconds (0: no pause recorded). */
    public static long pausedAt;
    /** How long a pause may last before the resume counts as a return, in milliseconds. */
    public static long timeout;
    /** The MainActivity whose resume came after an expired pause, or null. */
    public static WeakReference<Activity> activityRef;

    private ResumeTracker() {
    }

    /** Records the pause now (through BackgroundTimer.onPaused), on SwitchFunction5 7's clock. */
    public static void onPaused() {
        pausedAt = System.currentTimeMillis() + TaskUtils.retryDelay;
    }
}
