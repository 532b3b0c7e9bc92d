/*
 * A read-only ListIterator that forwards every navigation call to the wrapped iterator and throws
 * UnsupportedOperationException from add, remove and set. SynchronizedList wraps an iterator over
 * its private copy in it, so positions and indexes come from that copy and changes have to go
 * through the list itself.
 */
package unnamed;

import java.util.ListIterator;

public final class SnapshotListIterator implements ListIterator, IterMarker {

    public final ListIterator delegate;

    public SnapshotListIterator(final ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void add(final Object obj) {
        throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public Object previous() {
        return delegate.previous();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
    }

    @Override
    public void set(final Object obj) {
        throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
    }
}
