package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * The codec reader of an Ogg stream (ExoPlayer's StreamReader role, as BitstreamExtractor drives
 * it): its read state, the sample rate from its headers, the granule count and seek target, and
 * the seeker OggPageReader builds over it. States: 0 headers, 1 skip headers, 2 payload, 3 end.
 */
public abstract class BitrateInfo {
    public TrackOutput trackOutput;
    public OggStreamSeeker seeker;
    public long packetStart;
    public long pendingBytes;
    public long sampleRate;
    public long targetGranule;
    public long granules;
    public int state;
    public boolean formatReported;
    public boolean seekMapSent;

    /** The granules the packet adds, or a negative count for a packet that is not output. */
    public abstract long sampleDuration(ParsableByteArray packet);

    /** Starts again: from the headers when headerData, else past them. */
    public void reset(boolean headerData) {
        if (headerData) {
            packetStart = 0L;
            state = 0;
        } else {
            state = 1;
        }
        targetGranule = -1L;
        granules = 0L;
    }

    /** A seek ended at the given granule. */
    public void seekTo(long granule) {
        granules = granule;
    }
}
