package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes each next element on demand: computeNext either sets
 * nextValue and state 1 (ready) or sets state 2 (done). State 0 is not computed yet, 3 means a
 * computation failed.
 */
public abstract class ComputingIterator<T> implements Iterator<T> {
    public int state;
    public T nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        switch (this.state) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                throw new IllegalArgumentException("Failed requirement.");
            default:
                this.state = 3;
                computeNext();
                return this.state == 1;
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        T value = this.nextValue;
        this.nextValue = null;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
