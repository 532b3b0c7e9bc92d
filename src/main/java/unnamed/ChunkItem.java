package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A chunk of media (ExoPlayer 1.x's MediaChunk): a BaseDownloader of type 1 (media) that also
 * knows the media time it covers and its index in the stream; a ChunkStream is handed the queue of
 * these already loaded.
 */
public abstract class ChunkItem extends BaseDownloader {
    public final long startTimeUs;
    public final long endTimeUs;
    public final int chunkIndex;

    public ChunkItem(DataSource dataSource, DataSpec dataSpec, int trigger, TrackFormat format, long startTimeUs, long endTimeUs, int chunkIndex, int parentId) {
        super(dataSource, dataSpec, 1, trigger, format, parentId);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkIndex = chunkIndex;
    }
}
