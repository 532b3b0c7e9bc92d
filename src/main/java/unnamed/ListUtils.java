/*
 * Collection helpers that the rest of the code calls by many names, several of which only forward
 * to one implementation (toList, take, plus, sortedWith, first, joinToString). The class holds no
 * state beyond the constant syncList. Results differ in ownership: most helpers build a fresh
 * ArrayList; toList and its aliases can return a shared empty list or a one-element singleton
 * list; listOf returns a fixed-size view of its array. A few (sortWith, addAll, addUnique,
 * removeFirst, toCollection) change the collection passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * List and iterable helpers under the names the files call. Lists that they give are new lists
 * (or EmptyList when empty) unless the name says otherwise.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListUtils {
    /** The shared empty, frozen repeated-field list that a message's list field starts as. */
    public static final SyncProvider syncList = ObjectArrayList.EMPTY_LIST;

    // Only static members are offered, so the constructor is private and the class is never
    // instantiated.
    private ListUtils() {
    }

    // An empty list throws NoSuchElementException with a clear message, rather than the
    // IndexOutOfBoundsException that get(0) would throw.
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** first under the name MultiKeyComparator2 calls. */
    public static <T> T firstOf(List<T> list) {
        return first(list);
    }

    // Reads at most one element through the iterator, so no copy is made; an empty iterable and a
    // null first element both give null.
    public static <T> T firstOrNull(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    // Chosen over the Iterable overload whenever the argument's static type is a List.
    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static <T> T lastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // Any index outside 0 to size - 1 gives null instead of throwing: with three elements, indexes
    // 3 and -1 both give null.
    public static <T> T getOrNull(int index, List<T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The one element of the list; fails when it has none or more. */
    public static <T> T single(List<T> list) {
        // One size check covers both failures; the message then tells an empty list from one with
        // two or more elements.
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }

    public static <T> T onlyElement(List<T> list) {
        return single(list);
    }

    /** The one element of the list, or null when it has none or more. */
    public static <T> T singleOrNull(List<T> list) {
        // Null answers both the empty and the crowded case, so callers cannot tell them apart.
        return list.size() == 1 ? list.get(0) : null;
    }

    public static <T> T singleOrEmpty(List<T> list) {
        return singleOrNull(list);
    }

    // A Collection answers through its own contains (a hash lookup for a HashSet); other iterables
    // are scanned with Objects.equals, so a null element matches null.
    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsItem(Set set, Object element) {
        return set.contains(element);
    }

    // Copies first, then shrinks the result: no elements give the shared EmptyList.INSTANCE and
    // one gives Collections.singletonList, which rejects add; only two or more return the mutable
    // ArrayList copy.
    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = toMutableList(items);
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        return list.size() == 1 ? Collections.singletonList(list.get(0)) : list;
    }

    // Boxes each value into a new ArrayList, even when the array is empty, unlike the Iterable
    // overload.
    public static List<Integer> toList(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    public static <T> List<T> toList2(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> valuesToList(Iterable<? extends T> items) {
        return toList(items);
    }

    // Returns toList's result, which for two or more elements is the plain ArrayList copy.
    public static <T> List<T> toImmutable(List<? extends T> items) {
        return toList(items);
    }

    // Copies before wrapping, so later changes to items do not show through; writes to the wrapper
    // throw UnsupportedOperationException.
    public static <T> List<T> toUnmodifiable(List<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }

    // Always a new ArrayList that the caller owns and may change, whatever the size.
    public static <T> ArrayList<T> toMutableList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> Iterable<T> asIterable(Iterable<T> items) {
        return items;
    }

    // LinkedHashSet drops duplicates and keeps the order in which each element was first seen.
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    // Keeps each element's first occurrence in order: [b, a, b] gives [b, a].
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return new ArrayList<>(toSet(items));
    }

    // The array is sized from size() before the loop, so the collection must not change meanwhile;
    // intValue truncates, so 2.7 gives 2.
    public static int[] toIntArray(Collection<? extends Number> items) {
        int[] out = new int[items.size()];
        int i = 0;
        for (Number n : items) {
            out[i++] = n.intValue();
        }
        return out;
    }

    // The count is checked after the next element is fetched, so up to n + 1 elements are read
    // from the iterator: take([a, b, c], 2) gives [a, b]; n of 0 gives an empty list.
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() >= n) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> take(int n, Iterable<? extends T> items) {
        return take(items, n);
    }

    // The start index is clamped at 0, so n above the size returns the whole list; size 5 and n 2
    // give from 3, the elements at 3 and 4. The sublist is copied, not returned as a view.
    public static <T> List<T> takeLast(int n, List<? extends T> list) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        int from = Math.max(0, list.size() - n);
        return new ArrayList<T>(list.subList(from, list.size()));
    }

    /** The last n elements (the elements after the first size - n). */
    public static <T> List<T> subListFrom(int n, List<? extends T> list) {
        return takeLast(n, list);
    }

    // n at or past the size gives an empty list; size 5 and n 2 copy the elements at 2, 3 and 4.
    public static <T> List<T> drop(List<? extends T> list, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        return n >= list.size() ? new ArrayList<T>() : new ArrayList<T>(list.subList(n, list.size()));
    }

    // A new chunk starts when none exists yet or the current one is full, so only the last chunk
    // can be short: five items in chunks of 2 give sizes 2, 2, 1. A size of 0 puts each item in
    // its own chunk; an empty iterable gives no chunks.
    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size) {
        ArrayList<List<T>> chunks = new ArrayList<>();
        ArrayList<T> current = null;
        for (T item : items) {
            if (current == null || current.size() >= size) {
                current = new ArrayList<>(size);
                chunks.add(current);
            }
            current.add(item);
        }
        return chunks;
    }

    // Neither input is changed; the result is a new list with items first, then more.
    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        ArrayList<T> list = new ArrayList<>(items);
        for (T item : more) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        ArrayList<T> list = new ArrayList<>(items);
        list.add(element);
        return list;
    }

    // Ors together each add's result, so for a Set target it is true only when at least one item
    // was new.
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        boolean changed = false;
        for (T item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Adds the element unless the list holds it already. */
    public static <T> boolean addUnique(List<T> list, T element) {
        // The check is a linear scan of the list, so each call costs time proportional to its
        // length.
        if (list.contains(element)) {
            return false;
        }
        return list.add(element);
    }

    // Reverses a copy; the input keeps its order.
    public static <T> List<T> reversed(Iterable<? extends T> items) {
        ArrayList<T> list = toMutableList(items);
        Collections.reverse(list);
        return list;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        ArrayList<T> list = toMutableList(items);
        // Collections.sort is stable, so elements that compare equal keep their input order.
        Collections.sort(list, comparator);
        return list;
    }

    public static <T> List<T> sortedBy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }

    public static <T extends Comparable<? super T>> List<T> toSortedList(Iterable<? extends T> items) {
        ArrayList<T> list = toMutableList(items);
        Collections.sort(list);
        return list;
    }

    public static <T> T maxWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        T max = null;
        boolean first = true;
        for (T item : items) {
            // The first flag lets the first element become max even when it is null; a later
            // element replaces it only when strictly greater, so among ties the earliest wins. An
            // empty iterable gives null.
            if (first || comparator.compare(item, max) > 0) {
                max = item;
                first = false;
            }
        }
        return max;
    }

    /**
     * Joins the elements' texts: separator (null gives ", "), prefix and postfix (null gives
     * none), and each element through transform when one is given.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        // Prefix goes first and a separator before each element after the first: [1, 2] with "-",
        // "<" and ">" gives "<1-2>".
        StringBuilder sb = new StringBuilder();
        sb.append(prefix != null ? prefix : "");
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator != null ? separator : ", ");
            }
            first = false;
            // A result that is not a CharSequence goes through String.valueOf, so a null element
            // or transform result appears as "null".
            Object text = transform != null ? transform.invoke(item) : item;
            sb.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
        }
        sb.append(postfix != null ? postfix : "");
        return sb.toString();
    }

    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix,
                                              CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
                              CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> items, int n) {
        return take(items, n);
    }

    public static <T> List<T> toImmutableList(List<? extends T> items) {
        return toImmutable(items);
    }

    public static <T> List<T> copyList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyOfList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copy(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> snapshot(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> Set<T> copySet(Iterable<? extends T> items) {
        return toSet(items);
    }

    public static <T> java.util.HashSet<T> toHashSet(Iterable<? extends T> items) {
        java.util.HashSet<T> set = new java.util.HashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /** Sorts the list in place and returns it. */
    public static <T> List<T> sortWith(List<T> list, Comparator<? super T> comparator) {
        // Lists of zero or one element are returned untouched; longer ones are sorted in place, so
        // the list must support set, and the same object comes back.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
        return list;
    }

    public static <T> List<T> sorted(Iterable<? extends Comparable> items) {
        return (List<T>) toSortedList((Iterable) items);
    }

    /** The smallest element; an empty collection throws NoSuchElementException. */
    public static <T> T min(Iterable<? extends T> items, Comparator<? super T> comparator) {
        Iterator<? extends T> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // The first element seeds the minimum and only a strictly smaller one replaces it, so the
        // earliest of equal elements is returned.
        T min = it.next();
        while (it.hasNext()) {
            T item = it.next();
            if (comparator.compare(item, min) < 0) {
                min = item;
            }
        }
        return min;
    }

    /** The smallest element, or null when there is none (its caller, ContentLoader, reads null as no item). */
    public static <T> T minWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // The emptiness test and min each open their own iterator, so the iterable must allow
        // iterating more than once.
        return items.iterator().hasNext() ? min(items, comparator) : null;
    }

    /** The largest element; an empty collection throws NoSuchElementException. */
    public static <T> T max(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // Checked here because maxWith alone would return null for an empty iterable.
        if (!items.iterator().hasNext()) {
            throw new NoSuchElementException();
        }
        return maxWith(items, comparator);
    }

    public static <T> List<T> plusElement(Collection<? extends T> items, T element) {
        return plus(items, element);
    }

    public static <T> List<T> append(Collection<? extends T> items, T element) {
        return plus(items, element);
    }

    public static <T> ArrayList<T> copyWithSuffix(Collection<? extends T> items, T element) {
        ArrayList<T> list = new ArrayList<>(items);
        list.add(element);
        return list;
    }

    public static <T> ArrayList<T> plusAll(Collection<? extends T> items, Iterable<? extends T> more) {
        ArrayList<T> list = new ArrayList<>(items);
        addAll(list, more);
        return list;
    }

    public static <T> ArrayList<T> concatLists(Collection<? extends T> items, Iterable<? extends T> more) {
        return plusAll(items, more);
    }

    public static <T> List<T> concat(Collection<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    /** The elements that the other collection does not hold, in order. */
    public static <T> List<T> subtract(Iterable<? extends T> items, Collection<?> other) {
        // other.contains runs once per item, so a List as other makes the cost grow with both
        // sizes; repeated items absent from other are all kept.
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (!other.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** A copy without the first occurrence of element. */
    public static <T> List<T> removeItem(Collection<? extends T> items, T element) {
        ArrayList<T> list = new ArrayList<>(items);
        // Because element is typed T, this resolves to remove(Object) even for Integer elements,
        // so it removes by value, never by index.
        list.remove(element);
        return list;
    }

    /** Removes the first element and returns it; an empty list gives null (the upload queue's worker then ends). */
    public static <T> T removeFirst(List<T> list) {
        // remove(0) shifts the remaining elements down; a null first element also gives null.
        return list.isEmpty() ? null : list.remove(0);
    }

    public static <T> T elementAt(int index, List<? extends T> list) {
        // No range check: an index out of range throws the list's IndexOutOfBoundsException.
        return list.get(index);
    }

    public static <T> T firstElement(List<T> list) {
        return first(list);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Arrays.asList gives a fixed-size list backed by the varargs array: set writes through to
        // it, while add and remove throw.
        return java.util.Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        // Copied into an ArrayList so the result can grow and shrink.
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> items, C destination) {
        // The destination itself is returned after the items are added, not a copy.
        addAll(destination, items);
        return destination;
    }

    /** Appends prefix, the items with separator between them, and postfix; returns the builder. */
    public static StringBuilder appendTo(Iterable items, StringBuilder builder, CharSequence separator,
                                         CharSequence prefix, CharSequence postfix, Function1 transform) {
        // Unlike joinToString there are no defaults here: a null separator, prefix or postfix is
        // appended by StringBuilder as the text "null".
        builder.append(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            Object text = transform != null ? transform.invoke(item) : item;
            builder.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
        }
        return builder.append(postfix);
    }

    public static byte[] toByteArray(java.util.Collection<Byte> items) {
        return CollectionUtils.toByteArray(items);
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionUtils.removeAll(list, predicate);
    }

    public static <T> T firstItem(List<T> list) {
        return first(list);
    }
}
