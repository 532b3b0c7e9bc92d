/*
 * Iterates a WrappedCollection's delegate while detecting when the owner has replaced that
 * delegate with a different object. Each hasNext and next first asks the owner to refresh if
 * empty, then fails through Failures if the delegate no longer matches the one seen at
 * construction. remove deletes through the delegate iterator, decrements the root's size and lets
 * the owner drop itself if now empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CheckedIterator implements Iterator {
    public final Collection expectedDelegate;
    public final Iterator delegateIterator;
    public final WrappedCollection owner;

    public CheckedIterator(WrappedCollection owner) {
        this.owner = owner;
        this.expectedDelegate = owner.delegate;
        Collection delegate = this.expectedDelegate;
        this.delegateIterator = delegate instanceof List ? ((List) delegate).listIterator() : delegate.iterator();
    }

    public CheckedIterator(final WrappedCollection owner, final ListIterator listIterator) {
        this.owner = owner;
        this.expectedDelegate = owner.delegate;
        this.delegateIterator = listIterator;
    }

    public final void checkForComodification() {
        this.owner.refreshIfEmpty();
        // The identity check treats swapping the delegate object, not changing its contents, as a
        // concurrent modification.
        if (this.owner.delegate != this.expectedDelegate) {
            Failures.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        this.checkForComodification();
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        return this.delegateIterator.next();
    }

    @Override
    public final void remove() {
        // No delegate check happens here, so removal goes straight to the delegate iterator and
        // its own rules about a preceding next.
        this.delegateIterator.remove();
        this.owner.root.size--;
        this.owner.removeIfEmpty();
    }
}
