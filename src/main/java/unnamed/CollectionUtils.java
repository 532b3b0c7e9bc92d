/*
 * Kotlin-style collection helpers built on the JDK collections and kotlin.sequences. The sequence
 * helpers (filter, map, mapNotNull) return lazy wrappers, while the others walk the input at once.
 * Methods that build a list copy into a new ArrayList or LinkedHashSet and do not change their
 * input. The only exceptions are addAll, addCallback, removeAll, removeLastOrNull and
 * toCollection, which change the collection passed to them. Size hints come from
 * collectionSizeOrDefault, so a Collection presizes its result while other iterables start from a
 * default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Helpers over lists, sets and other iterables; the results are new lists unless said. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The elements of sequence that predicate accepts, lazily. */
    public static <T> FilteringSequence<T> filter(Sequence<T> sequence, Function1<? super T, Boolean> predicate) {
        // The true flag makes the wrapper keep the elements that predicate accepts.
        return new FilteringSequence<>(sequence, true, predicate);
    }

    /** transform's results over sequence, lazily. */
    public static <T, R> TransformSequence<T, R> map(Sequence<T> sequence, Function1<? super T, ? extends R> transform) {
        return new TransformSequence<>(sequence, transform);
    }

    /** The first k elements of a sequence that is already in rank order. */
    public static <T> List<T> topK(Sequence<? extends T> sequence, int k) {
        // A negative count is rejected before the sequence is touched.
        if (k < 0) {
            throw new IllegalArgumentException("Requested element count " + k + " is less than zero.");
        }
        List<T> list = new ArrayList<>();
        Iterator<? extends T> iterator = sequence.iterator();
        // Checks the size before pulling each element, so at most k elements are read, even from
        // an endless sequence.
        while (list.size() < k && iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** The non-null results of transform over sequence, lazily. */
    public static <T, R> FilteringSequence<R> mapNotNull(Sequence<T> sequence, Function1<? super T, ? extends R> transform) {
        // The false flag keeps the elements the predicate rejects, so the nulls are the ones
        // dropped.
        return new FilteringSequence<>(kotlin.sequences.SequencesKt.map(sequence, transform), false, item -> item == null);
    }

    /** The size of a collection, or defaultSize for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** A HashMap capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        // A negative size is returned unchanged.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Small maps get one spare slot: 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Divides by HashMap's default load factor of 0.75: 12 gives 12 / 0.75 + 1 = 17, so 12
            // entries fit without a resize.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // Sizes of 2^30 and above get the largest int.
        return Integer.MAX_VALUE;
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        // Presizes to the collection's size, or to 10 when the size is unknown.
        List<T> list = new ArrayList<>(collectionSizeOrDefault(iterable, 10));
        for (T item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        return toList(iterable);
    }

    public static <T> List<T> sequenceToList(Sequence<? extends T> sequence) {
        List<T> list = new ArrayList<>();
        Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> List<T> copyOf(T[] array) {
        // Arrays.asList is a fixed-size view of the array, so it is copied into an ArrayList that
        // can grow and that later writes to the array do not reach.
        return new ArrayList<>(java.util.Arrays.asList(array));
    }

    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> map) {
        // Keeps the source map's iteration order.
        return new LinkedHashMap<>(map);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        // Keeps the first time each element is seen and drops later equal ones, in their
        // first-seen order.
        Set<T> set = new LinkedHashSet<>();
        for (T item : iterable) {
            set.add(item);
        }
        return set;
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> iterable) {
        // Unlike toSet, the resulting order is not kept.
        HashSet<T> set = new HashSet<>();
        for (T item : iterable) {
            set.add(item);
        }
        return set;
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> iterable, C destination) {
        for (T item : iterable) {
            destination.add(item);
        }
        return destination;
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        int[] result = new int[collection.size()];
        int i = 0;
        for (Integer value : collection) {
            // Unboxing throws NullPointerException on a null element.
            result[i++] = value;
        }
        return result;
    }

    public static byte[] toByteArray(Collection<Byte> collection) {
        byte[] result = new byte[collection.size()];
        int i = 0;
        for (Byte value : collection) {
            result[i++] = value;
        }
        return result;
    }

    /** Adds every element of elements to collection; true when the collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            // A Collection goes through its bulk addAll; any other iterable is added one element
            // at a time.
            return collection.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T item : elements) {
            // The result is true if any single add changed the collection.
            changed |= collection.add(item);
        }
        return changed;
    }

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return collection.addAll(Arrays.asList(elements));
    }

    /** Adds item unless the list holds it already. */
    public static <T> boolean addCallback(List<T> list, T item) {
        // Uses equals in a linear scan, so each call costs the length of the list.
        if (list.contains(item)) {
            return false;
        }
        return list.add(item);
    }

    /** Removes the elements that predicate accepts; true when any was removed. */
    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        boolean removed = false;
        // Removes through the iterator, so the list must support iterator removal; the predicate's
        // Boolean is unboxed, so a null result throws.
        for (Iterator<T> iterator = list.iterator(); iterator.hasNext(); ) {
            if (predicate.invoke(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).contains(element);
        }
        for (T item : iterable) {
            // The comparison is null-safe, so a null element matches a null item.
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The element of array equal to element, or null. */
    public static <T> T find(T[] array, T element) {
        for (T item : array) {
            if (item == null ? element == null : item.equals(element)) {
                // Returns the array's own instance, which may be a different object that is equal
                // to element.
                return item;
            }
        }
        return null;
    }

    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        // Duplicates are dropped by equals in first-seen order: [b, a, b] gives [b, a].
        return new ArrayList<>(toSet(iterable));
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        for (T item : iterable) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> List<T> withoutNulls(Iterable<? extends T> iterable) {
        return filterNotNull(iterable);
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        // A null result can mean either an empty iterable or a null first element.
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T last(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Removes and returns the last element, or null for an empty list. */
    public static <T> T removeLastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }

    /** The element at index, or null when index is out of the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        // A negative index or one at or past the size gives null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first n elements. */
    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        // Presizes to the smaller of n and the known size: taking 3 from a 10-element list
        // allocates 3.
        List<T> list = new ArrayList<>(Math.min(n, collectionSizeOrDefault(iterable, n)));
        for (T item : iterable) {
            // The check runs after an element has been fetched, so the loop reads one element past
            // the n it keeps before it stops.
            if (list.size() == n) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> iterable, int n) {
        return take(iterable, n);
    }

    /** All but the first n elements. */
    public static <T> List<T> drop(int n, Iterable<? extends T> iterable) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        List<T> list = new ArrayList<>();
        int index = 0;
        for (T item : iterable) {
            // With n = 2 over [a, b, c, d], indexes 0 and 1 are skipped, giving [c, d]; the whole
            // iterable is walked either way.
            if (index++ >= n) {
                list.add(item);
            }
        }
        return list;
    }

    /** All but the last n elements. */
    public static <T> List<T> dropLast(List<? extends T> list, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        // A list of 5 with n = 2 keeps 3; when n is larger than the size the count is clamped to
        // 0, which gives an empty list.
        return take(list, Math.max(list.size() - n, 0));
    }

    /** The elements of a followed by those of b. */
    public static <T> List<T> plus(Iterable<? extends T> a, Iterable<? extends T> b) {
        // Copies a first, so neither input is changed.
        List<T> list = toList(a);
        addAll(list, b);
        return list;
    }

    /** The elements of collection followed by element. */
    public static <T> ArrayList<T> plusElement(Collection<? extends T> collection, T element) {
        ArrayList<T> list = new ArrayList<>(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        List<T> list = toList(iterable);
        // Sorts the copy; Collections.sort is stable, so equal elements keep their input order.
        Collections.sort(list, comparator);
        return list;
    }

    /** Consecutive lists of size elements each; the last may be shorter. */
    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> iterable, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList<List<T>> chunks = new ArrayList<>();
        List<T> chunk = null;
        for (T item : iterable) {
            // A new chunk starts before the first element and whenever the current one is full: 5
            // elements in size 2 give [[1, 2], [3, 4], [5]]. An empty input gives no chunks.
            if (chunk == null || chunk.size() == size) {
                chunk = new ArrayList<>(size);
                chunks.add(chunk);
            }
            chunk.add(item);
        }
        return chunks;
    }

    /**
     * The elements joined by separator between prefix and postfix, each turned to text by
     * transform or String.valueOf. Bits 2 and 4 of mask, or null, leave prefix and postfix empty.
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // With mask 6 both bits are set, so a prefix of "[" and a postfix of "]" are both dropped.
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (T item : iterable) {
            // The separator goes before every element but the first, so one element gives no
            // separator.
            if (++count > 1) {
                sb.append(separator);
            }
            // A transform, when given, decides the text; otherwise text and characters are
            // appended as they are and anything else goes through String.valueOf.
            if (transform != null) {
                sb.append(transform.invoke(item));
            } else if (item instanceof CharSequence) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append(String.valueOf(item));
            }
        }
        return sb.append(postfix).toString();
    }

    public static <T> String join(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
