/*
 * The range is checked lazily, so an empty range such as 5 to 1 with step 1 is still valid; only a
 * zero step is refused, at construction. contains answers by arithmetic rather than by iterating,
 * and the iterator counts in a long.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The ints from {@link #start} to {@link #end}, both included, {@link #step} apart. */
public final class IndexRange implements Iterable<Integer> {
    public final int start;
    public final int end;
    public final int step;

    public IndexRange(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public boolean isEmpty() {
        // With step -1, start 5 and end 1 is not empty, while with step 1 the same bounds are.
        return this.step > 0 ? this.start > this.end : this.start < this.end;
    }

    public boolean contains(int value) {
        boolean inBounds = this.step > 0 ? this.start <= value && value <= this.end : this.end <= value && value <= this.start;
        // The subtraction is done in long so that, for example, start -1 and value
        // Integer.MAX_VALUE do not overflow an int.
        return inBounds && ((long) value - this.start) % this.step == 0;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // A long keeps next += step from wrapping; with end Integer.MAX_VALUE and step 1, an
            // int would roll over to negative and the loop would never stop.
            private long next = IndexRange.this.start;

            @Override
            public boolean hasNext() {
                return step > 0 ? this.next <= end : this.next >= end;
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = (int) this.next;
                this.next += step;
                return value;
            }
        };
    }
}
