/*
 * An arithmetic run of ints, from first to last, with a nonzero step whose sign gives the
 * direction. isEmpty, contains, the iterator, equals and hashCode all read emptiness the same way,
 * from the step's sign and from the order of first and last. start and end hold the same values as
 * first and last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The ints from first to last (both included) in steps of step (negative steps count down);
 * start and end name first and last.
 */
public final class AttrValueRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;
    public final int start;
    public final int end;

    public AttrValueRange(int first, int last, int step) {
        // A zero step would never move toward last, so it is rejected.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
        this.start = first;
        this.end = last;
    }

    public boolean isEmpty() {
        // With step 1, 5..1 is empty but 1..1 holds one value; with step -1 it is the other way
        // round.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    public boolean contains(int value) {
        if (isEmpty()) {
            return false;
        }
        boolean inside = this.step > 0 ? value >= this.first && value <= this.last : value <= this.first && value >= this.last;
        // Counts only values a whole number of steps from first. With 1..10 step 3, 7 is in (6 % 3
        // = 0) but 8 is not; with 10 down to 1 step -3, 4 is in ((4 - 10) % -3 = 0).
        return inside && (value - this.first) % this.step == 0;
    }

    /** A Kotlin int iterator, so that callers may read the values with nextInt(). */
    @Override
    public Iterator<Integer> iterator() {
        return new kotlin.collections.IntIterator() {
            // A long, so adding step past Integer.MAX_VALUE or MIN_VALUE can't wrap round and
            // restart the run.
            private long next = first;
            private final boolean empty = isEmpty();

            @Override
            public boolean hasNext() {
                // last need not be reached: 1..10 step 4 gives 1, 5 and 9, and then 13 fails the
                // test.
                return !this.empty && (step > 0 ? this.next <= last : this.next >= last);
            }

            @Override
            public int nextInt() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = (int) this.next;
                this.next += step;
                return value;
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttrValueRange)) {
            return false;
        }
        AttrValueRange other = (AttrValueRange) obj;
        // All empty ranges are equal to each other, whatever their bounds: 5..1 step 1 equals 9..0
        // step 2.
        return (isEmpty() && other.isEmpty())
                || (this.first == other.first && this.last == other.last && this.step == other.step);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, in line with equals.
        return isEmpty() ? -1 : (31 * (31 * this.first + this.last) + this.step);
    }

    @Override
    public String toString() {
        // A negative step prints as "downTo" with its size, so 10, 1, -2 prints "10 downTo 1 step
        // 2".
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step
                : this.first + " downTo " + this.last + " step " + (-this.step);
    }
}
