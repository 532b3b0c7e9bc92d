package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Comparators, one per kind. Kind 4 orders maximum ad content ratings from the least to the most
 * restrictive ("MA", "T", "PG", "G"), so that the largest of two is the stricter one; a rating it
 * does not know ranks below all of them.
 */
public final class toSortablePair implements Comparator<Object> {
    private static final List<String> CONTENT_RATINGS = Arrays.asList("MA", "T", "PG", "G");

    public final int kind;

    public toSortablePair(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 4) {
            return CONTENT_RATINGS.indexOf(first) - CONTENT_RATINGS.indexOf(second);
        }
        throw new IllegalStateException("toSortablePair has no kind " + this.kind);
    }
}
