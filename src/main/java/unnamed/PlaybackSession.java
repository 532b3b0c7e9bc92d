package unnamed;

import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's chunk sample source (that engine is not served; see
 * DashPlayer), no engine: the sample source that DashSourceLoader hands each renderer. No engine
 * reads from it, so nothing is loaded or buffered.
 */
public final class PlaybackSession implements Extractor3 {
    public PlaybackSession(ChunkSource chunkSource, WeightedEntryPool loadControl, int bufferSize, Handler eventHandler,
            DashPlayer eventListener, int eventSourceId) {
    }
}
