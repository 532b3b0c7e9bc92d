package unnamed;

import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's chunk sample source (that engine is not served; see
 * DashPlayer), no engine: the sample source that DashSourceLoader hands each renderer. No engine
 * reads from it, so nothing is loaded or buffered.
 */
public final class PlaybackSession implements Extractor3 {
    /** Where its load tasks report (ReportTask and LoadStartedReportTask read it as listener, TimedWriteTask as reporter); none is set, as nothing loads. */
    public PlaybackReporter listener, reporter;
    /** The source id its load tasks report under (id, index and trackIndex are the names they read it by). */
    public final int id, index, trackIndex;

    public PlaybackSession(ChunkSource chunkSource, WeightedEntryPool loadControl, int bufferSize, Handler eventHandler,
            DashPlayer eventListener, int eventSourceId) {
        this.id = this.index = this.trackIndex = eventSourceId;
    }
}
