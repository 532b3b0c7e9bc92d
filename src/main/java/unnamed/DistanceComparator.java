package unnamed;

import java.util.Comparator;

/**
 * Orders positions by their distance from a focused one, nearest first (RecyclerOwner requests
 * the tiles around the focus in that order); equal distances keep their order.
 */
public final class DistanceComparator<T extends Number> implements Comparator<T> {
    public final int focus;

    public DistanceComparator(int focus) {
        this.focus = focus;
    }

    @Override
    public final int compare(T a, T b) {
        return Integer.compare(Math.abs(a.intValue() - this.focus), Math.abs(b.intValue() - this.focus));
    }
}
