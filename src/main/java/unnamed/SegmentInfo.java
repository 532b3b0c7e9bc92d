/*
 * Mutable holder for a timestamp, a count and flags.
 */
package unnamed;

public final class SegmentInfo {
    public long timestamp;
    public int count;
    public int flags;
}
