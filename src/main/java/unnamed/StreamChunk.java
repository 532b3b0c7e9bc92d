package unnamed;

/**
 * A loaded media chunk waiting in a SampleStreamWrapper: the track it feeds, its format and time
 * range, and, once its samples are written, where its samples end in each channel's queue. Until
 * it is complete a reader must not read past those indices.
 */
public final class StreamChunk {
    public final int trackId;
    public final ExoFormat format;
    public final int flags;
    public final long startTimeUs;
    public final long endTimeUs;
    public boolean complete;
    private int[] endIndices = new int[0];

    public StreamChunk(int trackId, ExoFormat format, int flags, long startTimeUs, long endTimeUs) {
        this.trackId = trackId;
        this.format = format;
        this.flags = flags;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Records, per channel, the write index the chunk's samples start from; readers of a chunk
     * still loading stop there.
     */
    public void setEndIndices(int[] indices) {
        this.endIndices = indices.clone();
    }

    /**
     * Marks the chunk fully loaded, so readers may go past its recorded indices.
     */
    public void markComplete() {
        this.complete = true;
    }

    public int getEndIndex(int channel) {
        return channel < this.endIndices.length ? this.endIndices[channel] : 0;
    }
}
