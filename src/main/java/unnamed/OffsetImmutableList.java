/*
 * A read-only list over a shared array in which item i is stored at elements[offset + 2 * i]; for
 * example, offset 1 and i 2 read elements[5].
 */
package unnamed;

public final class OffsetImmutableList extends AbstractImmutableList<Object> {

    public final transient Object[] elements;
    public final transient int offset;

    public OffsetImmutableList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        SharedUtils.checkElementIndex(i, 0);
        Object elem0 = this.elements[i + i + this.offset];
        // A null element throws here rather than being returned.
        elem0.getClass();
        return elem0;
    }
}
