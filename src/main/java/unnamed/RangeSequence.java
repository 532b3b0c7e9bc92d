/*
 * Exposes a window of another sequence. Each iterator opens a fresh source iterator, discards the
 * items before start on first use, then returns items until position reaches end or the source
 * runs out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The items of the source from index start (inclusive) to end (exclusive), walked lazily.
 */
public final class RangeSequence<T> implements ItemSequence<T> {
    public final ItemSequence<T> source;
    public final int start;
    public final int end;

    public RangeSequence(ItemSequence<T> source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Iterator<T> iterator() {
        final Iterator<T> iterator = this.source.iterator();
        return new Iterator<T>() {
            // Counts source items consumed, skipped ones included.
            int position;

            // Skipping happens lazily inside hasNext and next, so creating the iterator reads
            // nothing from the source.
            private void skip() {
                while (this.position < RangeSequence.this.start && iterator.hasNext()) {
                    iterator.next();
                    this.position++;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return this.position < RangeSequence.this.end && iterator.hasNext();
            }

            @Override
            public T next() {
                skip();
                // With start 2 and end 4, items at positions 2 and 3 are returned, then this
                // throws. An end at or below start yields nothing.
                if (this.position >= RangeSequence.this.end) {
                    throw new NoSuchElementException();
                }
                this.position++;
                return iterator.next();
            }
        };
    }
}
