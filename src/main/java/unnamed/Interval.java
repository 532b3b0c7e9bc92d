/*
 * Holds a start and end for an owning SessionMetrics; both stay -1 until assigned.
 */
package unnamed;

public final class Interval {
    public final SessionMetrics owner;
    public long end;
    public long start;

    public Interval(SessionMetrics owner) {
        this.owner = owner;
        this.start = -1L;
        this.end = -1L;
    }
}
