/*
 * Iterates lazily by asking the subclass's computeNext for one element at a time and holding it in
 * nextValue until next hands it out. The state field records whether an element is waiting, one
 * must be computed, or computeNext has called endOfData to end the data.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that asks computeNext for each element ahead of time; computeNext calls endOfData
 * when there are no more.
 */
public abstract class BaseIterator<T> implements Iterator<T> {
    public enum State {
        READY, NOT_READY, DONE, FAILED
    }

    public State state = State.NOT_READY;
    public T nextValue;

    public abstract T computeNext();

    public final T endOfData() {
        this.state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == State.FAILED) {
            throw new IllegalStateException();
        }
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                state = State.FAILED;
                // State is set to FAILED before this call, so if computeNext throws, every later
                // hasNext throws IllegalStateException instead of computing again.
                nextValue = computeNext();
                if (state != State.DONE) {
                    state = State.READY;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        T result = nextValue;
        nextValue = null;
        return result;
    }
}
