/*
 * Iterates a WrappedCollection's delegate list in both directions and checks for concurrent
 * modification before each operation. Adding through the iterator also raises the owner's total
 * size and registers the collection in the owner's map when it was empty.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

final class WrappedListIterator extends CheckedIterator implements ListIterator {
    public final WrappedCollection collection;

    public WrappedListIterator(WrappedCollection collection) {
        super(collection);
        this.collection = collection;
    }

    public WrappedListIterator(WrappedCollection collection, int index) {
        // Starts at the given index; the delegate must be a List for this cast to succeed.
        super(collection, ((List) collection.delegate).listIterator(index));
        this.collection = collection;
    }

    public void add(Object value) {
        // Emptiness is captured before the add, because afterwards the collection is never empty
        // and the registration below would be skipped.
        boolean wasEmpty = collection.isEmpty();
        checkForComodification();
        ((ListIterator) delegateIterator).add(value);
        // Each add raises the owner's total size by one; set replaces in place and leaves the size
        // alone.
        this.collection.owner.size++;
        if (wasEmpty) {
            // A collection that was empty is registered in the owner's map only when its first
            // element arrives.
            collection.addToMap();
        }
    }

    public boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    public int nextIndex() {
        checkForComodification();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    public Object previous() {
        checkForComodification();
        return ((ListIterator) delegateIterator).previous();
    }

    public int previousIndex() {
        checkForComodification();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    public void set(Object value) {
        checkForComodification();
        ((ListIterator) delegateIterator).set(value);
    }
}
