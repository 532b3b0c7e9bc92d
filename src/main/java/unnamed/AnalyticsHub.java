package unnamed;

/**
 * The analytics hub as one object (AnalyticsTrackers holds its trackers): flush hands every tracker the
 * tracked setting at once, so a switched setting takes effect without waiting.
 */
public final class AnalyticsHub {
    public static final AnalyticsHub instance = new AnalyticsHub();

    private AnalyticsHub() {
    }

    public final void flush() {
        AnalyticsTrackers.track(Prefs.trackedPref.get(true));
    }
}
