/*
 * Exposes the first length slots of an object array as a read-only list, with one shared empty
 * instance. The backing array may be longer than length, so the backing accessors report offset 0
 * and that length, and copyElements copies only that many.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableObjectListBase {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(int length, Object[] elements) {
        super(1);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final void copyElements(Object[] dst) {
        int i = this.length;
        System.arraycopy(this.elements, 0, dst, 0, i);
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not against the array size, and a null element in
        // range throws instead of being returned.
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int backingOffset() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingLength() {
        return this.length;
    }
}
