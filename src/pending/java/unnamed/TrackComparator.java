/*
 * Sorts in descending order: first by field a, then by c, then by d, each compared with the
 * operands swapped so larger values come first; for example, a of 5 sorts before a of 2.
 */
package unnamed;

import java.util.Comparator;

public final class TrackComparator implements Comparator {
    public TrackComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        com.google.android.exoplayer2.ui.b.b_2 second = (com.google.android.exoplayer2.ui.b.b_2)o2;
        com.google.android.exoplayer2.ui.b.b_2 first = (com.google.android.exoplayer2.ui.b.b_2)o1;

        int result = Integer.compare(second.a, first.a);
        if (result != 0) {
            return result;
        }

        result = second.c.compareTo(first.c);
        if (result != 0) {
            return result;
        }

        return second.d.compareTo(first.d);
    }
}
