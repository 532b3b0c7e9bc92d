/*
 * A list of primitive booleans kept in a backing array whose first size slots hold the elements;
 * slots past size are spare room. Each mutator calls ensureMutable before touching the array, and
 * index faults are reported through Diagnostics.fail. The Boolean arguments of the List methods
 * are unboxed on entry, and results are boxed on return.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends MutableListBase implements RandomAccess, PrimitiveElementList {
    public static final boolean[] EMPTY_ARRAY = new boolean[0];
    public boolean[] array;
    public int size;

    static {
        new BooleanArrayList(EMPTY_ARRAY, 0, false);
    }

    public BooleanArrayList() {
        this(EMPTY_ARRAY, 0, true);
    }

    @Override
    public final void add(int index, Object value) {
        boolean arrayLen = (Boolean) value;
        ensureMutable();
        if (index < 0 || index > this.size) {
            Diagnostics.fail(Format4.join(index, "Index:", this.size, ", Size:"));
            return;
        }
        // index == size is accepted and appends. The tail moves one slot right to open a gap: with
        // size 3 and index 1, elements 1..2 go to 2..3.
        int currentLength = index + 1;
        boolean[] temp;
        if (this.size < this.array.length) {
            System.arraycopy(this.array, index, this.array, currentLength, this.size - index);
        } else {
            // When the array is full, the head and tail are copied into the larger array on either
            // side of the gap at index, so the tail shifts without a second pass.
            temp = new boolean[Logger2.grow(this.array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, temp, 0, index);
            System.arraycopy(this.array, index, temp, currentLength, this.size - index);
            this.array = temp;
        }
        this.array[index] = arrayLen;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(Object value) {
        addBoolean((Boolean) value);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = TextCharsets.DEFAULT_CHARSET;
        collection.getClass();
        // Other collections take the element-by-element path of the base class; only another
        // BooleanArrayList gets the bulk copy below.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int expectedSize = other.size;
        if (expectedSize == 0) {
            return false;
        }
        int newSize = this.size;
        // A combined size beyond Integer.MAX_VALUE cannot be indexed, so it fails before anything
        // is allocated.
        if (Integer.MAX_VALUE - newSize < expectedSize) {
            throw new OutOfMemoryError();
        }
        int expectedSize2 = newSize + expectedSize;
        // The array grows to exactly the combined size, with no spare room: size 3 plus 2 elements
        // gives an array of length 5.
        if (expectedSize2 > this.array.length) {
            this.array = Arrays.copyOf(this.array, expectedSize2);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = expectedSize2;
        modCount++;
        return true;
    }

    @Override
    public final MutableListBase mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.size) {
            // A capacity of 0 can only pass the check when size is 0, and then the shared empty
            // array is used instead of a new one.
            boolean[] newValues = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity);
            return new BooleanArrayList(newValues, this.size, true);
        }
        PaddingUtils.abort();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void addBoolean(boolean value) {
        ensureMutable();
        if (this.size == this.array.length) {
            boolean[] temp = new boolean[Logger2.grow(this.array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, temp, 0, this.size);
            this.array = temp;
        }
        boolean[] array = this.array;
        int i = this.size;
        this.size = i + 1;
        array[i] = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists of other types fall back to the base class's comparison.
        if (!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList other = (BooleanArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        boolean[] arrayLen = other.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != arrayLen[i]) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            Diagnostics.fail(Format4.join(index, "Index:", this.size, ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return this.array[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            boolean c = this.array[i];
            Charset charset = TextCharsets.DEFAULT_CHARSET;
            // Each element adds 1231 for true and 1237 for false, as Boolean.hashCode does. The
            // result therefore equals the List hash of the same booleans boxed: [true] gives 31 +
            // 1231 = 1262.
            result = (31 * result) + (c ? 1231 : 1237);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean value = (Boolean) obj;
        int n = this.size;
        for (int i = 0; i < n; i++) {
            if (this.array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        boolean value = this.array[index];
        // Removing the last element needs no shift; only the size drops.
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        }
        this.size--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            Diagnostics.fail("toIndex < fromIndex");
            return;
        }
        // The tail from toIndex slides down to fromIndex. With size 6, removing [1,3) copies 3
        // elements from 3 to 1 and leaves size 4.
        System.arraycopy(this.array, toIndex, this.array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object value) {
        boolean arrayLen = (Boolean) value;
        ensureMutable();
        ensureIndexInRange(index);
        boolean previousValue = this.array[index];
        this.array[index] = arrayLen;
        return previousValue;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * The given array is kept as is, not copied, and the list then writes into it. Entries at size
     * and beyond are ignored.
     */
    public BooleanArrayList(boolean[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.array = elements;
        this.size = size;
    }
}
