package unnamed;

/**
 * Where a chunk sample source reports its loads (the event listener of an ExoPlayer 1.x chunk
 * source): report when a chunk finished loading (RequestTask: source id, bytes loaded, data type,
 * trigger, format, media start and end in ms, elapsed realtime and load duration), onTrackSelected
 * when the format read downstream changed (TimedWriteTask: source id, format, trigger, media time).
 */
public interface PlaybackReporter {
    void report(int sourceId, long bytesLoaded, int type, int trigger, VideoTrackInfo format,
            long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs);

    void onTrackSelected(int sourceId, VideoTrackInfo format, int trigger, long mediaTimeMs);

    /** A chunk started loading (LoadStartedReportTask: source id, length, data type, trigger, format, media start and end in ms). */
    void report(int sourceId, long length, int type, int trigger, VideoTrackInfo format, long mediaStartTimeMs, long mediaEndTimeMs);

    /** report under the name ReportTask calls it by. */
    default void onReport(int sourceId, long bytesLoaded, int type, int trigger, VideoTrackInfo format,
            long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {
        report(sourceId, bytesLoaded, type, trigger, format, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs);
    }

    /** Asked to refresh what it shows (an ad renderer's refresh forwards here); nothing to do by default. */
    default void refresh() {
    }
}
