/*
 * Pair of int bounds ordered by start alone.
 */
package unnamed;

public final class Segment implements Comparable {
    public int start;
    public int end;

    public Segment() {
    }

    @Override
    public final int compareTo(Object obj) {
        Segment segment = (Segment) obj;
        // Segments with equal starts compare as 0 whatever their ends.
        return this.start - segment.start;
    }

    @Override
    public final String toString() {
        return "Segment{start=" + this.start + ", end=" + this.end + '}';
    }
}
