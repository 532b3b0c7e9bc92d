/*
 * Walks the given array by index without copying it; remove is unsupported, and next past the end
 * throws ArrayIndexOutOfBoundsException from the array access.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator implements Iterator, IterMarker {
    public final Object[] items;
    public int index;

    public SnapshotIterator(final Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        final int i = index++;
        return items[i];
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
