package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * The seek map of a stream that can't be sought (an ADTS stream without an index), as the player
 * library's SeekMap.Unseekable: every seek goes to the start position.
 */
public final class UnseekableSeekMap implements SeekMap3 {
    public final long durationUs;
    public final SeekPoints startSeekPoints;

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startSeekPoints = new SeekPoints(startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition));
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return startSeekPoints;
    }
}
