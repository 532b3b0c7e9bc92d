package unnamed;

import java.util.List;

/** Removal of filtered elements from a list (after Guava's Iterables.removeIf helpers). */
public final class CollectionFilters {
    private CollectionFilters() {
    }

    /**
     * Finishes a removal for a list that cannot set an element: the elements before to are kept,
     * those in [to, from) are to go, the one at from is kept and those after from are not checked
     * yet. Removes the matching ones after from, then those in [to, from), one by one.
     */
    public static void removeRemaining(List list, Predicate2 predicate, int to, int from) {
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.test(list.get(n))) {
                list.remove(n);
            }
        }
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }
}
