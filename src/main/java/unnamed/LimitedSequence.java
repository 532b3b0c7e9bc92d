/*
 * Yields at most count items of a source sequence. Each call to iterator takes a fresh source
 * iterator and gives it its own budget, so the sequence can be walked again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The first count items of the source, walked lazily.
 */
public final class LimitedSequence<T> implements ItemSequence<T> {
    public final ItemSequence<T> source;
    public final int count;

    public LimitedSequence(ItemSequence<T> source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public final Iterator<T> iterator() {
        final Iterator<T> iterator = this.source.iterator();
        return new Iterator<T>() {
            // The budget belongs to this iterator alone; a count of zero or less gives an empty
            // walk.
            int left = LimitedSequence.this.count;

            @Override
            public boolean hasNext() {
                return this.left > 0 && iterator.hasNext();
            }

            @Override
            public T next() {
                // The budget is checked before the source, so a spent budget throws without
                // advancing the source.
                if (this.left <= 0) {
                    throw new NoSuchElementException();
                }
                this.left--;
                return iterator.next();
            }
        };
    }
}
