package unnamed;

/** Stand-in for the ad SDK's internals: counts of the intervals started, pauses and series events of all ad sessions. No ad is ever really loaded. */
public final class MetricsCounters {
    public final Object lock = new Object();
    public int startCount;
    public int pauseCount;
    public int seriesEventCount;

    public void recordSeriesEvent() {
        synchronized (lock) {
            seriesEventCount++;
        }
    }
}
