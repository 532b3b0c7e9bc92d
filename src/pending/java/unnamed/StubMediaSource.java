package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class StubMediaSource implements SeekMap2 {
    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final SeekPoints createSeekPoint(long j) {
        throw null;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final long getStartTimeUs() {
        throw null;
    }

    @Override
    public final long getSeekPoints(long j) {
        throw null;
    }

    @Override
    public final int getTrackCount() {
        throw null;
    }
}
