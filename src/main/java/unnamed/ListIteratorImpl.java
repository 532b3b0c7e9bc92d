/*
 * Read-only ListIterator over a list: the constructor checks the start position and records the
 * list size, then next and previous move a cursor and read elements with List.get. add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListIteratorImpl extends ReadOnlyIterator implements ListIterator {
    public final int initialIndex;
    public int cursor;
    public final java.util.List list;

    public ListIteratorImpl(java.util.List list, int i) {
        super(3);
        int iC = list.size();
        // Valid start positions are 0 through size inclusive, so a list of 3 accepts 0 to 3. Start
        // 3 gives an iterator whose hasNext is false at once.
        if (i<0 || i>iC) {
            Diagnostics.throwIndexError(IndexChecks.badPosition(i, iC, "index"));
            throw null;
        }
        // Despite its name, this field holds the list size taken at construction. hasNext stops at
        // this bound, so elements added to the list later are never reached.
        this.initialIndex = iC;
        this.cursor = i;
        this.list = list;
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object get(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.initialIndex;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        // next returns the element at the cursor and then advances, while previous steps back
        // first. From cursor 1, next returns element 1 and a following previous returns element 1
        // again.
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return get(i);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return get(i);
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
