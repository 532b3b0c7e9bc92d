/*
 * Holds at most one looked-ahead element: hasNext and next call advance only while state is -1, so
 * repeated hasNext calls skip nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a FilteringSequence: looks ahead for the next element that passes. */
public class FilteringSequenceIterator<T> implements Iterator<T> {
    private final Iterator<T> source;
    private final FilteringSequence<T> sequence;
    /** -1 unknown, 0 no next element, 1 next is ready */
    private int state = -1;
    private T next;

    public FilteringSequenceIterator(FilteringSequence<T> sequence) {
        this.sequence = sequence;
        // The source iterator is taken once, at construction.
        this.source = sequence.source.iterator();
    }

    private void advance() {
        while (source.hasNext()) {
            T item = source.next();
            // Matches only when the predicate's result equals sendWhen; with sendWhen false, an
            // item the predicate accepts is skipped.
            if (sequence.predicate.invoke(item) == sequence.sendWhen) {
                next = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public T next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        T result = next;
        // Clearing next drops the returned item's reference; state -1 makes the next call look
        // ahead again.
        next = null;
        state = -1;
        return result;
    }
}
