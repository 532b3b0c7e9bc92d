/*
 * Backs a list of boxed Long values with a primitive long array whose first size slots hold the
 * elements, and the slots past size are spare capacity. Writes call ensureMutable first. add grows
 * the array when it is full. add and remove shift the tail with System.arraycopy and bump
 * modCount, while set leaves modCount alone because the length does not change.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated long field's list (as FloatArrayList is for floats); EMPTY is the frozen empty list a new message starts with. */
public final class LongListImpl extends MutableListBase<Long> implements RandomAccess, LongHandler {
    public static final LongListImpl EMPTY = new LongListImpl(new long[0], 0, false);
    public long[] elements;
    public int size;

    public LongListImpl(long[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Long value) {
        ensureMutable();
        // An index equal to size is accepted here and appends, whereas checkIndex allows only 0 to
        // size-1.
        if (index < 0 || index > size) {
            Diagnostics.indexOutOfBounds(Format4.concat(index, "Index:", size, ", Size:"));
            return;
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Logger2.grow(elements.length, 3, 2, 1, 10));
        }
        // Opens a gap at index: with size 3 and index 1, slots 1 and 2 move to 2 and 3, and with
        // index equal to size nothing moves.
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final MutableListBase<Long> mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off elements, and the copy is mutable whatever this list
        // is.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongListImpl(Arrays.copyOf(elements, capacity), size, true);
    }

    @Override
    public final Long get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final Long set(int index, Long value) {
        ensureMutable();
        checkIndex(index);
        long previous = elements[index];
        elements[index] = value;
        return previous;
    }

    @Override
    public final Long remove(int index) {
        ensureMutable();
        checkIndex(index);
        long previous = elements[index];
        // Closes the gap by moving size-index-1 slots down, so removing the last element copies
        // nothing.
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        size--;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            Diagnostics.indexOutOfBounds(Format4.concat(index, "Index:", size, ", Size:"));
        }
    }
}
