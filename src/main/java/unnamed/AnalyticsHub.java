package unnamed;

/**
 * The analytics hub as one object (Analytics2 holds its trackers): flush hands every tracker the
 * tracked setting at once, so a switched setting takes effect without waiting.
 */
public final class AnalyticsHub {
    public static final AnalyticsHub instance = new AnalyticsHub();

    private AnalyticsHub() {
    }

    public final void flush() {
        Analytics2.track(Prefs.trackedPref.get(true));
    }
}
