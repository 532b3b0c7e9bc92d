/*
 * Immutable view of length elements starting offset places into another list, sharing that list's
 * backing array.
 */
package unnamed;

public final class OffsetList extends AbstractImmutableList {
    public final transient int length;
    public final transient int offset;
    public final AbstractImmutableList list;

    public OffsetList(AbstractImmutableList list, int i, int i2) {
        super();
        this.list = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int getEnd() {
        // Start and end are in backing-array coordinates, so the parent's own start is added.
        return list.getStart() + this.offset + this.length;
    }

    @Override
    public final int getStart() {
        return list.getStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return list.internalArray();
    }

    @Override
    public final Object get(int i) {
        SharedUtils.checkElementIndex(i, this.length);
        return list.get(this.offset + i);
    }

    @Override
    public final AbstractImmutableList subList(int i, int i2) {
        // Bounds are checked against this view, then shifted into the parent. Offset 3 with
        // subList(1,4) asks the parent for 4 to 7, so views do not stack.
        SharedUtils.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return list.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return length;
    }

}
