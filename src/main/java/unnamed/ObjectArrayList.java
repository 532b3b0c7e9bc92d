/*
 * An array-backed list with a mutability flag from its base class. Each mutator calls
 * ensureMutable first and increments modCount. Only the first size slots of array are live; the
 * rest is spare capacity, grown through Logger2.growCapacity when full. mutableCopyWithCapacity
 * produces new mutable lists from the current contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess, SyncProvider {
    public Object[] array;
    public int size;

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared empty instance, created immutable so its mutators are rejected.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);

    /**
     * The given array is stored as is, and size should not exceed its length.
     */
    public ObjectArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();

        // i == size is accepted and means appending at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + size);
        }

        int index = i + 1;
        int capacity = array.length;

        if (this.size < capacity) {
            // There is room, so the tail shifts right by one in place. With size 3, capacity 5 and
            // i 1, elements 1..2 move to 2..3.
            System.arraycopy(array, i, array, index, this.size - i);
        } else {
            // The array is full, so a bigger one is allocated and the two halves are copied around
            // a gap at i.
            int newLength = Logger2.growCapacity(capacity, 3, 2, 1, 10);
            Object[] objArr2 = new Object[newLength];

            System.arraycopy(array, 0, objArr2, 0, i);
            System.arraycopy(array, i, objArr2, index, this.size - i);

            array = objArr2;
        }

        array[i] = obj;
        size += 1;
        modCount += 1;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();

        int size = this.size;
        int capacity = array.length;

        // Growth happens only when every slot is used.
        if (size == capacity) {
            int newCapacity = Logger2.growCapacity(capacity, 3, 2, 1, 10);
            array = Arrays.copyOf(array, newCapacity);
        }

        array[size] = obj;
        size += 1;

        this.size = size;
        modCount += 1;

        return true;
    }

    @Override
    public final ObjectArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements and is rejected. Capacity 0 passes only when
        // size is 0, and then shares EMPTY_ARRAY.
        if (capacity >= size) {
            Object[] objArr = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(array, capacity);
            return new ObjectArrayList(objArr, size, true);
        }

        throw new IllegalArgumentException();
    }

    /** RandomAccessList's view of the same state: frozen once made immutable. */
    @Override
    public final boolean isFrozen() {
        return !isMutable();
    }

    @Override
    public final void load() {
        // Loading freezes the list, which isFrozen then reports as true.
        makeImmutable();
    }

    @Override
    public final ObjectArrayList slice(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + size);
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return array[i];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);

        Object result = array[i];
        int size = this.size;

        // Removing the last element needs no shift.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        }

        this.size -= 1;
        modCount += 1;

        return result;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);

        Object[] objArr = array;
        Object oldValue = objArr[i];

        objArr[i] = obj;
        // Replacing an element also counts as a modification.
        modCount += 1;

        return oldValue;
    }
}
