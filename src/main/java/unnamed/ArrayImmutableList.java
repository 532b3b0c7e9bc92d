/*
 * Wraps an array without copying it and exposes only its first size slots, so the caller must not
 * change those slots afterwards.
 */
package unnamed;

/** An immutable list over the first size elements of an array. */
public final class ArrayImmutableList<E> extends ImmutableList2<E> {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(0, ImmutableCollection2.EMPTY_ARRAY);

    public final transient Object[] array;
    public final transient int size;

    public ArrayImmutableList(int size, Object[] array) {
        this.array = array;
        // size may be smaller than array.length; the slots past it are never read.
        this.size = size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        // Copies the size elements into objArr starting at i and returns the next free index: with
        // i 2 and size 3 it returns 5.
        System.arraycopy(this.array, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int i) {
        // The index is checked against size, so a slot past size is out of range even when the
        // array has it.
        IndexChecks.checkIndex(i, this.size);
        return (E) this.array[i];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
