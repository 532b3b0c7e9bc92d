package unnamed;

/**
 * The video frames' timing that AmlogicVideoRenderer measures: the last 48 intervals between the
 * frames' presentation times (a ring from writeIndex, size of them filled), a scratch copy for
 * sorting, the last frame's time (Long.MIN_VALUE before the first), the frames since the rate was
 * last worked out, and that rate in frames per second (0 while unknown).
 */
public final class FrameTimeTracker {
    public final long[] intervals = new long[48];
    public final long[] sorted = new long[48];
    public int size;
    public int writeIndex;
    public int sinceLastUpdate;
    public long lastTimeUs = Long.MIN_VALUE;
    public double speed;
}
