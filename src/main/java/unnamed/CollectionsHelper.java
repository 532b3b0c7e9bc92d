/*
 * Static forwarders to Kotlin's collection functions for Java callers, plus four void methods that
 * only throw ArithmeticException. It keeps no state, and each method hands its arguments straight
 * on, except lastIndex, which works out size minus one, and joinToString, which picks its defaults
 * by a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Kotlin's list helpers under the names the code calls, and the overflow errors of its counting
 * loops.
 */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> asList(T item) {
        // This gives a one-item list of item, and unlike listOfNotNull a null item still gives
        // size one.
        return CollectionsKt.listOf(item);
    }

    public static <T> List<T> listOfNotNull(T item) {
        // A null item gives an empty list, and any other item gives a one-item list;
        // listOfNullable below does the same.
        return CollectionsKt.listOfNotNull(item);
    }

    public static <T> List<T> listOfNullable(T item) {
        return CollectionsKt.listOfNotNull(item);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T single(List<? extends T> items) {
        // An empty list throws NoSuchElementException, and two or more items throw
        // IllegalArgumentException.
        return CollectionsKt.single(items);
    }

    public static <T> T getFirstOrNull(List<? extends T> items) {
        // This returns null both for an empty list and for a null first item, so callers cannot
        // tell the two apart.
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T getLastOrNull(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static IntRange indices(Collection<?> items) {
        // The range runs 0..size-1, so an empty collection gives 0..-1, which holds no index.
        return CollectionsKt.getIndices(items);
    }

    public static <T> IntRange indicesOf(T[] items) {
        return ArraysKt.getIndices(items);
    }

    public static IntRange indicesOf(Collection<?> items) {
        return CollectionsKt.getIndices(items);
    }

    public static int lastIndex(List<?> items) {
        // Size 3 gives 2, and an empty list gives -1.
        return items.size() - 1;
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // The sort is stable, so items that compare equal keep their input order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * Kotlin's joinToString with its defaults chosen by mask: bit 1 separator (", "), 2 prefix,
     * 4 postfix (both empty), 32 transform (none: each item's string).
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // A limit of -1 means no truncation, so "..." never shows, and bits 8 and 16 are never
        // read. For example, items [1, 2] with mask 39 give "1, 2".
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static void throwIndexOverflow() {
        // Each thrower here throws on every call and never returns, and throwOverflow and overflow
        // are identical.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwOverflow() {
        throw new ArithmeticException("Overflow has happened.");
    }

    public static void overflow() {
        throw new ArithmeticException("Overflow has happened.");
    }
}
