/*
 * A Collection view over an array in which every mutating method throws
 * UnsupportedOperationException. Size, emptiness, membership and iteration all read the array
 * directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection<T> implements Collection<T>, IterMarker {
    /**
     * The constructor stores the array reference without copying, so later changes to the array
     * show through this collection.
     */
    public final T[] items;
    /**
     * Only toArray() reads this flag; it decides whether the backing array may be returned itself.
     */
    public final boolean readOnly;

    public ReadOnlyArrayCollection(T[] data, boolean readOnly) {
        this.items = data;
        this.readOnly = readOnly;
    }

    @Override
    public final boolean add(T element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object o) {
        return ArrayUtils.contains(items, o);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        // An empty argument is contained trivially. Otherwise each element is searched linearly,
        // so the cost is the product of the two sizes.
        if (collection.isEmpty()) {
            return true;
        }
        for (Object element : collection) {
            if (!ArrayUtils.contains(items, element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.length == 0;
    }

    @Override
    public final Iterator<T> iterator() {
        return new ArrayOrViewIterator(0, this.items);
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final Object[] toArray() {
        T[] items = this.items;
        // Returns the backing array itself only when readOnly is set and its runtime type is
        // exactly Object[]. Otherwise, for example with a String[], a new Object[] copy is
        // returned so callers cannot write into the collection.
        if (readOnly
                && items.getClass().equals(Object[].class)) {
            return items;
        } else {
            return Arrays.copyOf(items, items.length, Object[].class);
        }
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return (T[]) MiscUtil.toTypedArray(this, array);
    }

}
