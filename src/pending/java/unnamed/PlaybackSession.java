package unnamed;

import android.os.Handler;

/*
 * Stand-in for the chunk sample source of the ExoPlayer 1.x engine behind DashPlayer (not served,
 * see DashPlayer): the samples of one chunk source, buffered under the shared load control up to
 * its share of the buffer (bytes), with its events going to the player. Without the engine nothing
 * is buffered.
 */
public final class PlaybackSession implements Extractor3 {
    public final ChunkSource chunkSource;
    public final WeightedEntryPool loadControl;
    public final int bufferSizeContribution;
    public final Handler eventHandler;
    public final DashPlayer eventListener;
    public final int eventSourceId;

    public PlaybackSession(ChunkSource chunkSource, WeightedEntryPool loadControl, int bufferSizeContribution, Handler eventHandler,
            DashPlayer eventListener, int eventSourceId) {
        this.chunkSource = chunkSource;
        this.loadControl = loadControl;
        this.bufferSizeContribution = bufferSizeContribution;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
    }
}
