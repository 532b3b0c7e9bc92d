/*
 * Presents a window of length elements starting offset elements into a parent ImmutableList. It
 * shares the parent's backing array and translates indexes and bounds to it.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parentList;

    public ImmutableSubList(ImmutableList immutableList, int offset, int length) {
        this.parentList = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // The offsets add up: a parent offset of 2, an offset of 3 and a length of 4 give the
        // array range 5 to 9.
        return this.parentList.internalArrayOffset() + this.offset + this.length;
    }

    @Override
    public final int internalArrayOffset() {
        return this.parentList.internalArrayOffset() + this.offset;
    }

    @Override
    public final Object get(int i) {
        // The check uses this view's length, so an index beyond the window fails even when the
        // parent holds that index.
        IndexChecks.checkIndex(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        // A sublist of this view is cut from the parent with its indexes shifted by offset, rather
        // than wrapping this view.
        int start = this.offset;
        return this.parentList.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
