/*
 * Turns a transforming iterator into a read-only ListIterator. The index queries and hasPrevious
 * go straight to the wrapped iterator, which must itself be a ListIterator or the casts fail.
 * previous() passes its element through the same transform as forward iteration. add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ListIteratorAdapter extends TransformingIterator implements ListIterator {
    public ListIteratorAdapter(Iterator it, int i) {
        super(it, i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
