/*
 * Pairs an index with a position; the constructor takes the index first.
 */
package unnamed;

public final class PositionIndex {
    public final long positionUs;
    public final int index;

    public PositionIndex(int n, long l) {
        this.positionUs = l;
        this.index = n;
    }
}
