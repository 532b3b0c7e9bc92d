package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
    public final java.util.List list;
    public final int size;
    public int cursor;

    public IndexedListIterator(java.util.List list, int index) {
        super(1);
        int listSize = list.size();

        if (index < 0 || index > listSize) {
            Diagnostics.indexOutOfBounds(IndexChecks.badPosition(index, listSize, "index"));
            throw null;
        }
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return get(cursor++);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return get(--cursor);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
