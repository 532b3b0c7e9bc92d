package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * The seek map TimeOffsetWrapper hands on: the extractor's own, with every seek point's byte
 * position moved on by the wrapper's offset (where the wrapped data starts in the file).
 */
public final class TimeOffsetSeekMap implements SeekMap3 {
    public final TimeOffsetWrapper owner;
    public final SeekMap3 delegate;
    public final SeekMap3 seekMap;

    public TimeOffsetSeekMap(TimeOffsetWrapper owner, SeekMap3 delegate, SeekMap3 seekMap) {
        this.owner = owner;
        this.delegate = delegate;
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return delegate.getDurationUs();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
        long offset = owner.timeOffset;
        return new SeekMap.SeekPoints(
                new SeekPoint(points.first.timeUs, points.first.position + offset),
                new SeekPoint(points.second.timeUs, points.second.position + offset));
    }
}
