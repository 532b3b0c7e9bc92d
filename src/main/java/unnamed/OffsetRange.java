package unnamed;

/** The bounds a picked value is kept within (StateFunction kind 1: -720 to 720 minutes). */
public final class OffsetRange {
    public final long min;
    public final long max;

    public OffsetRange(long min, long max) {
        this.min = min;
        this.max = max;
    }

    /** The value brought inside the bounds. */
    public final long clamp(long value) {
        return Math.max(min, Math.min(max, value));
    }
}
