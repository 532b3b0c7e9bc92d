/*
 * Abstract base for a stream reader that keeps seek, position and track state; subclasses supply
 * preparePosition and processChunk, and reset returns the shared state to a starting point.
 */
package unnamed;

import java.io.IOException;

public abstract class Extractor2 {
    public SampleSink trackOutput;
    public OutputSink extractorOutput;
    public StreamSeeker seeker;
    public long pendingPosition;
    public long startPosition;
    public long seekTarget;
    public int state;
    public int sampleIndex;
    public long timestamp;
    public boolean seekPending;
    public boolean hasSeekMap;
    public final PacketReader scratch = new PacketReader();
    public TrackSetup trackSetup = new TrackSetup();

    public void setSeekTarget(long seekTarget) {
        this.seekTarget = seekTarget;
    }

    public abstract long preparePosition(ParsableByteArray data);

    public abstract boolean processChunk(ParsableByteArray data, long position, TrackSetup setup) throws IOException;

    /**
     * A full reset replaces the track setup and returns to state 0 with start position 0; a
     * partial reset keeps both and moves to state 1; both clear pendingPosition to -1 and
     * seekTarget to 0.
     */
    public void reset(boolean full) {
        if (full) {
            trackSetup = new TrackSetup();
            startPosition = 0L;
            state = 0;
        } else {
            state = 1;
        }
        pendingPosition = -1L;
        seekTarget = 0L;
    }

    public static final class TrackSetup {
        public ExoFormat format;
        public AudioHeaderReader.SeekMapImpl trackOutput;
    }

    /**
     * Seeker that reports no position, -1, ignores seek requests and builds its seek map from a
     * fixed value.
     */
    public static final class NoSeeker implements StreamSeeker {
        @Override
        public final long getPosition(com.google.android.exoplayer2.extractor.ExtractorInput input) {
            return -1L;
        }

        @Override
        public final ca4 createSeekMap() {
            return new ca4.b(-9223372036854775807L);
        }

        @Override
        public final void startSeek(long position) {}
    }
}
