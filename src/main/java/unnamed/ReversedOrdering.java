/*
 * Orders values opposite to a wrapped comparator by handing it the two arguments swapped, so equal
 * stays 0.
 */
package unnamed;

import java.util.Comparator;

/** The reverse of another ordering. */
public final class ReversedOrdering extends ComparatorBase {
    public final Comparator forward;

    public ReversedOrdering(Comparator forward) {
        this.forward = forward;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.forward.compare(second, first);
    }
}
