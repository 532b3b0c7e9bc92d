package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Collection helpers that the loops and parsers share. */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** Called when an index counted with an int has wrapped past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static <T> boolean addAllTo(Collection<? super T> target, Iterable<? extends T> items) {
        if (items instanceof Collection) {
            return target.addAll((Collection<? extends T>) items);
        }
        boolean changed = false;
        for (T item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    /** A list of the one item, or an empty list for null. */
    public static <T> List<T> singleOrEmpty(T item) {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }
}
