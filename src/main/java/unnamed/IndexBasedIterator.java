package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a collection by index over the count it had when the iterator was made; a subclass
 * reads an element (valueAt) and removes one (removeAt). remove takes out the element that next
 * gave last.
 */
public abstract class IndexBasedIterator<E> implements Iterator<E> {
    public int size;
    public int index;
    public boolean canRemove;

    public IndexBasedIterator(int size) {
        this.size = size;
    }

    public abstract E valueAt(int index);

    public abstract void removeAt(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        E value = valueAt(this.index);
        this.index++;
        this.canRemove = true;
        return value;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        this.index--;
        removeAt(this.index);
        this.size--;
        this.canRemove = false;
    }
}
