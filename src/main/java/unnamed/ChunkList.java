/*
 * A growable array list that can be frozen. add, set and remove work until done is set, after
 * which each throws UnsupportedOperationException, while get and size keep working. trim shrinks
 * the backing array to count. EMPTY is a shared zero-capacity list frozen when the class loads.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An array-backed list that grows as it is added to until it is done; trim() cuts its array to
 * its count. A done list can no longer change.
 */
public final class ChunkList extends AbstractList<Object> implements RandomAccess {
    public static final ChunkList EMPTY = new ChunkList(0);

    static {
        EMPTY.done = true;
    }

    public Object[] items;
    public int count;
    /**
     * Once true, every mutator refuses; nothing in this class sets it back.
     */
    public boolean done;

    public ChunkList(int capacity) {
        this.items = new Object[capacity];
    }

    /**
     * The list starts with the collection's size as its count and is not done.
     */
    public ChunkList(Collection<?> elements) {
        this.items = elements.toArray();
        this.count = this.items.length;
    }

    public final void trim() {
        if (this.items.length != this.count) {
            this.items = Arrays.copyOf(this.items, this.count);
        }
    }

    private void checkNotDone() {
        if (this.done) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean add(Object element) {
        checkNotDone();
        if (this.count == this.items.length) {
            // Grows to 1.5 times plus one, at least 10: a full 4-slot list grows to 10, a full
            // 20-slot list to 31, and a zero-capacity list gets 10 on its first add.
            this.items = Arrays.copyOf(this.items, Math.max(10, this.count * 3 / 2 + 1));
        }
        this.items[this.count++] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.count);
        return this.items[index];
    }

    @Override
    public final Object set(int index, Object element) {
        // set changes no size, so it leaves modCount alone.
        checkNotDone();
        IndexChecks.checkIndex(index, this.count);
        Object previous = this.items[index];
        this.items[index] = element;
        return previous;
    }

    @Override
    public final Object remove(int index) {
        checkNotDone();
        IndexChecks.checkIndex(index, this.count);
        Object previous = this.items[index];
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index - 1);
        // The tail is shifted left by one slot, and the freed last slot is nulled so the array
        // keeps no stale reference.
        this.items[--this.count] = null;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
