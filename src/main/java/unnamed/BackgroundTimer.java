package unnamed;

/**
 * When the app last went to the background (SwitchFunction5 7 reads and clears it on the next
 * start): a pause longer than timeout drops the matching stored variables and the recent cache.
 * The tree gives the timeout no value; it is a plain field here, 0 by default (any recorded pause
 * counts as expired) until a caller sets it.
 */
public final class BackgroundTimer {
    /** When the app was paused, in milliseconds (0: no pause recorded). */
    public static long pausedAt;
    /** How long a pause may last before it counts as expired, in milliseconds. */
    public static long timeout;

    private BackgroundTimer() {
    }

    /**
     * Records the pause now (BaseActivity.onPause), on the clock SwitchFunction5 7 compares with,
     * and hands it on to ResumeTracker, the twin that check reads after clearing this one.
     */
    public static void onPaused() {
        pausedAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        ResumeTracker.onPaused();
    }
}
