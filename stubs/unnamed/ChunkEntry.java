package unnamed;

/*
 * Stand-in for a loaded media chunk of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): the format it carries and the media times it spans, which the bitrate selector reads
 * from the queue of buffered chunks.
 */
public class ChunkEntry {
    public final VideoTrackInfo format;
    public final long startTimeUs;
    public final long endTimeUs;

    public ChunkEntry(VideoTrackInfo format, long startTimeUs, long endTimeUs) {
        this.format = format;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
