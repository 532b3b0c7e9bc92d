/*
 * Implements Mp3Seeker with every method executing throw null, so any call raises a
 * NullPointerException and the source provides no seek points, duration or bitrate.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class StubMediaSource implements Mp3Seeker {
    @Override
    public final boolean isSeekable() {
        throw null;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        throw null;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final long getDataEndPosition() {
        throw null;
    }

    @Override
    public final long getTimeUs(long j) {
        throw null;
    }

    @Override
    public final int getAverageBitrate() {
        throw null;
    }
}
