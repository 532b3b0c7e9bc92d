/*
 * Immutable list over the first length slots of an array. The array is handed out directly through
 * internalArrayOrNull, with offset 0.
 */
package unnamed;

import java.util.Objects;

public final class RegularArrayList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final static RegularArrayList EMPTY2 = new RegularArrayList(0, new Object[0]);

    @Override
    public final int copyInto(int i, Object[] objArr) {
        System.arraycopy(elements, 0, objArr, i, length);
        return i + length;
    }

    @Override
    public final int internalLength() {
        return length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, length);
        Object v3 = elements[i];
        // A null slot throws NullPointerException rather than being returned.
        Objects.requireNonNull(v3);
        return v3;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArrayOrNull() {
        return elements;
    }

    @Override
    public final int size() {
        return length;
    }

    public RegularArrayList(int i, Object[] objArr) {
        elements = objArr;
        length = i;
    }

}
