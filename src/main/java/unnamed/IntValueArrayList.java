/*
 * Backs a repeated int field with a growable int array. size counts the live slots, and elements
 * may be longer to hold spare capacity. Every mutator first calls ensureMutable, so EMPTY, which
 * is built with isMutable false, refuses changes. A writable list comes from
 * mutableCopyWithCapacity. add and remove bump modCount after each structural change.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * The list behind a repeated int field (ProtoSettings3), kept in an int array as FloatArrayList
 * keeps floats; EMPTY is the shared immutable empty list that a message starts its fields with.
 */
public final class IntValueArrayList extends MutableListBase implements RandomAccess, IntValueList {
    public static final int[] EMPTY_ARRAY = new int[0];
    public static final IntValueArrayList EMPTY = new IntValueArrayList(EMPTY_ARRAY, 0, false);
    public int[] elements;
    public int size;

    public IntValueArrayList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final MutableListBase mutableCopyWithCapacity(int capacity) {
        // The copy must hold every current element, so asking for less than size throws. Capacity
        // 0, which is only legal when size is 0, reuses the shared empty array.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new IntValueArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, capacity), this.size, true);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        // checkIndex rejects every slot at or past size, so spare capacity is never read.
        return this.elements[index];
    }

    @Override
    public final Object set(int index, Object value) {
        ensureMutable();
        checkIndex(index);
        int old = this.elements[index];
        // Casting to Integer unboxes the value. A value that is not an Integer throws
        // ClassCastException, and null throws NullPointerException; in both cases the slot is
        // unchanged.
        this.elements[index] = (Integer) value;
        return old;
    }

    @Override
    public final void add(int index, Object value) {
        ensureMutable();
        // Unlike get and set, index may equal size here, which appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.elements.length) {
            // Grows by half plus one, and to at least 10. A full array of 4 grows to 10 (4*3/2+1
            // is only 7), and one of 20 grows to 31.
            this.elements = Arrays.copyOf(this.elements, Math.max(10, this.size * 3 / 2 + 1));
        }
        // Shifts the tail right by one to open the slot. When index equals size the length is 0
        // and nothing moves.
        System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        this.elements[index] = (Integer) value;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int old = this.elements[index];
        // Shifts the tail left over the removed slot. The old last slot keeps a stale value that
        // lies outside size.
        System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        this.size--;
        this.modCount++;
        return old;
    }

    @Override
    public final int size() {
        return this.size;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
