/*
 * Provides a read-only ListIterator over an ImmutableList. A cursor index sits between elements:
 * next moves it forward and previous moves it back. add and set always throw
 * UnsupportedOperationException. The list size is read once, in the constructor.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends ReadOnlyIterator implements ListIterator {

    public final int size;
    /**
     * Cursor between elements: next returns the item at index, and previous returns the item
     * before it.
     */
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(5);
        int size = immutableList.size();
        IndexChecks.checkPosition(i, size);
        this.size = size;
        this.index = i;
        this.list = immutableList;
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        // Example with size 3 and index 2: next returns item 2 and sets index to 3, after which
        // hasNext is false and nextIndex returns 3.
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return getItem(i);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return getItem(i);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1, as the ListIterator contract requires.
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
