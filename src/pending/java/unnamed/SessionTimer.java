/*
 * Holds per-session playback counters and a PlaybackStats object, with the start time captured
 * once at construction in epoch milliseconds.
 */
package unnamed;

public final class SessionTimer {
    public final PlaybackStats playbackStats = new PlaybackStats();
    public int bufferingCount = 0;
    public int retryCount = 0;
    public int startupDelayMs = 0;
    public final long startTimestamp;
    public long lastReportedTimestamp;

    public SessionTimer() {
        startTimestamp = System.currentTimeMillis();
        // The first reporting interval is measured from session start.
        this.lastReportedTimestamp = startTimestamp;
    }
}
