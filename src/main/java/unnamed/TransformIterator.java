package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator that applies [sequence]'s transform function to each element
 * produced by the source iterator.
 *
 * The [remove] operation is not supported.
 */
public final class TransformIterator<T, R> implements Iterator<R>, IterMarker {

    public final TransformSequence<T, R> sequence;

    public final Iterator<T> sourceIterator;

    public TransformIterator(TransformSequence<T, R> sequence) {
        this.sequence = sequence;
        this.sourceIterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public R next() {
        return this.sequence.transform.invoke(this.sourceIterator.next());
    }

    /**
     * Read-only iterator does not support mutation.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
