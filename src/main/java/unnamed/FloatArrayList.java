/*
 * Keeps floats unboxed in a growable array whose first size slots form the list, boxing and
 * unboxing Float only at the List methods. Mutators first call ensureMutable() from
 * MutableListBase; add(int, Object), addAll, remove and removeRange bump modCount, while addFloat,
 * and add(Object) through it, do not. Index errors go through Diagnostics.indexOutOfBounds with a
 * message from Format4.concat. Single inserts grow via Logger2.grow on the old length, while
 * addAll sizes the array to exactly what it needs.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess, PrimitiveFloatCollection {
    /**
     * Shared zero-length array for new empty lists and zero-capacity copies, so nothing is
     * allocated until the first add.
     */
    public static final float[] EMPTY = new float[0];
    public float[] elements;
    /**
     * Count of live slots; slots from size up to elements.length are spare capacity and not part
     * of the list.
     */
    public int size;

    static {
        new FloatArrayList(EMPTY, 0, false);
    }

    public FloatArrayList() {
        // Passes true, the same flag mutableCopyWithCapacity gives its copies, and shares EMPTY
        // until the first add replaces it.
        this(EMPTY, 0, true);
    }

    /**
     * Uses the array as given; size must not exceed fArr.length for later writes to stay in
     * bounds.
     */
    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        this.elements = fArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing comes first, so a non-Float throws ClassCastException and null throws
        // NullPointerException before any check.
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        // Insertion allows i == size, which appends; e.g. size 3 accepts 0 through 3.
        if (i < 0 || i > this.size) {
            Diagnostics.indexOutOfBounds(Format4.concat(i, "Index:", this.size, ", Size:"));
            return;
        }
        int i2 = i + 1;
        float[] fArr;
        // With room left, the tail shifts right one slot in place; e.g. inserting at 1 into size 3
        // moves slots 1-2 to 2-3.
        if (this.size < this.elements.length) {
            fArr = this.elements;
            System.arraycopy(fArr, i, fArr, i2, this.size - i);
        } else {
            // When full, the head before i and the tail from i are copied into a larger array,
            // leaving slot i free.
            float[] obj2 = new float[Logger2.grow(this.elements.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, obj2, 0, i);
            System.arraycopy(this.elements, i, obj2, i2, this.size - i);
            this.elements = obj2;
        }
        this.elements[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = TextCharsets.DEFAULT_CHARSET;
        // Dereferences the argument, so a null collection throws NullPointerException, after the
        // mutability check.
        collection.getClass();
        // Only another FloatArrayList gets the bulk array copy; other collections go through the
        // superclass.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        // Adding an empty FloatArrayList changes nothing and reports false.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // If the combined size would pass Integer.MAX_VALUE, OutOfMemoryError is thrown instead of
        // letting size go negative.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            // Grows to exactly the combined size, unlike single adds.
            if (i3 > this.elements.length) {
                this.elements = Arrays.copyOf(this.elements, i3);
            }
            System.arraycopy(floatArrayList.elements, 0, this.elements, this.size, floatArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final MutableListBase mutableCopyWithCapacity(int i) {
        // Capacity must be at least size; capacity 0, possible only for an empty list, reuses
        // EMPTY.
        if (i >= this.size) {
            float[] copyOf = i == 0 ? EMPTY : Arrays.copyOf(this.elements, i);
            return new FloatArrayList(copyOf, this.size, true);
        }
        // A capacity below size goes to PaddingUtils.fail() instead of truncating.
        PaddingUtils.fail();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void addFloat(float f) {
        ensureMutable();
        if (this.size == this.elements.length) {
            float[] fArr = new float[Logger2.grow(this.elements.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, fArr, 0, this.size);
            this.elements = fArr;
        }
        int i = this.size;
        this.size = i + 1;
        this.elements[i] = f;
    }

    /**
     * Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f; other List types fall
     * back to the superclass comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            if (Float.floatToIntBits(this.elements[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.elements[i]);
    }

    /**
     * Float.hashCode is floatToIntBits, so this gives the standard List hash of the boxed values
     * and agrees with equals.
     */
    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.elements[i2]);
        }
        return i;
    }

    /**
     * Uses == unlike equals: NaN is never found, -0.0f matches 0.0f, and non-Float arguments give
     * -1.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (this.elements[i2] == floatValue) {
                    return i2;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        float f = this.elements[i];
        int i2 = this.size;
        // Removing the last element needs no shift; its old value just stays in the unused slot.
        if (i < i2 - 1) {
            float[] fArr = this.elements;
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    /**
     * Removes the half-open range [i, i2); e.g. i=1, i2=3 on size 5 moves slots 3-4 down to 1-2
     * and leaves size 3. Only the order of the bounds is checked here.
     */
    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            float[] fArr = this.elements;
            System.arraycopy(fArr, i2, fArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        Diagnostics.indexOutOfBounds("toIndex < fromIndex");
    }

    /**
     * Replaces in place without bumping modCount, since the size does not change.
     */
    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(i);
        float f = this.elements[i];
        this.elements[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Valid indexes run from 0 to size-1; spare capacity beyond size does not count.
     */
    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        Diagnostics.indexOutOfBounds(Format4.concat(i, "Index:", this.size, ", Size:"));
    }
}
