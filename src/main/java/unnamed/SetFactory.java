package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Builds insertion-ordered sets: from arrays, and a set with more elements added. */
public final class SetFactory {

    private SetFactory() {
    }

    /** A new empty set. */
    public static Set create() {
        return new LinkedHashSet();
    }

    /** The elements of the array, in their order, each once. */
    public static <T> Set<T> setOf(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        return setOf(elements);
    }

    /** The set with one more element. */
    public static LinkedHashSet plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set.size() + 1);
        result.addAll(set);
        result.add(element);
        return result;
    }

    /** The set with all the given elements added after its own. */
    public static LinkedHashSet plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        if (elements instanceof Collection) {
            result.addAll((Collection) elements);
        } else {
            for (Object element : elements) {
                result.add(element);
            }
        }
        return result;
    }

    public static Set union(Set set, Iterable elements) {
        return plus(set, elements);
    }

    public static LinkedHashSet unionOrdered(Set set, Iterable elements) {
        return plus(set, elements);
    }

    /** The set with the element taken in as well. */
    public static Set take(Set set, Object element) {
        return plus(set, element);
    }
}
