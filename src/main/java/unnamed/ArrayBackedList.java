/*
 * Immutable list over the first length slots of an array, starting at offset 0. The constructor
 * stores the array without copying it, so later writes to that array show through the list.
 */
package unnamed;

public final class ArrayBackedList<E> extends AbstractImmutableList<E> {
    /**
     * Shared empty instance with length 0 and a zero-size backing array.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList<>(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final E get(int i) {
        SharedUtils.checkElementIndex(i, this.length);
        E e = (E) this.elements[i];
        // getClass() throws NullPointerException on a null slot, so get never hands back null.
        e.getClass();
        return e;
    }

    @Override // unnamed.AbstractImmutableList
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // Copies exactly length elements into the destination starting at its index 0 and returns
        // that count. The destination must have at least length slots, or arraycopy throws.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override // unnamed.AbstractImmutableList
    public final int lengthInternal() {
        return this.length;
    }

    @Override // unnamed.AbstractImmutableList
    public final int offset() {
        return 0;
    }

    @Override // unnamed.AbstractImmutableList
    public final Object[] internalArray() {
        return this.elements;
    }
}
