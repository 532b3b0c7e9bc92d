/*
 * Compares KotlinPair entries by their Integer second element, passing the second pair first so
 * the order is reversed.
 */
package unnamed;

import java.util.Comparator;

public final class ByCountDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return BitOps.compare((Integer) ((KotlinPair) second).second, (Integer) ((KotlinPair) first).second);
    }
}
