/*
 * Iterates read-only in both directions over positions 0 to size, using a cursor that sits between
 * elements. Elements come either from a List or from a subclass's elementAt. next returns the
 * element at the cursor and then advances, while previous steps back first, so next followed by
 * previous returns the same element. add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public class IndexedListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    /**
     * list is null when the size-only constructor is used. In that case a subclass must override
     * elementAt.
     */
    public final java.util.List list;
    /**
     * The size is fixed at construction, so later changes to the list do not move the iteration
     * bounds.
     */
    public final int size;
    public int cursor;

    public IndexedListIterator(java.util.List list, int index) {
        super(1);
        int listSize = list.size();

        // An index equal to the size is allowed and starts iteration at the end. throw null is
        // reached only if indexOutOfBounds returns, and it then raises NullPointerException.
        if (index < 0 || index > listSize) {
            Diagnostics.indexOutOfBounds(IndexChecks.badPosition(index, listSize, "index"));
            throw null;
        }
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    @Override
    @Deprecated
    public final void add(E obj) {
        throw new UnsupportedOperationException();
    }

    /** Over size positions whose elements a subclass gives through {@link #elementAt}. */
    public IndexedListIterator(int size, int index) {
        super(1);
        if (index < 0 || index > size) {
            Diagnostics.indexOutOfBounds(IndexChecks.badPosition(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = null;
    }

    @SuppressWarnings("unchecked")
    public E elementAt(int index) {
        return (E) list.get(index);
    }

    public final E get(int index) {
        return elementAt(index);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            // Example: with size 2 and cursor 0, this returns get(0) and leaves the cursor at 1,
            // so hasNext stays true.
            return get(cursor++);
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            return get(--cursor);
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(E obj) {
        throw new UnsupportedOperationException();
    }
}
