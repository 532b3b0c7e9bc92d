package unnamed;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * The ints from first to last, step apart (the app's form of Kotlin's IntRange): min and max are
 * its bounds whichever way it runs. Empty when the step runs away from last.
 */
public class RangeHolder implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;
    public final int min;
    public final int max;

    public RangeHolder(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
        this.min = Math.min(first, last);
        this.max = Math.max(first, last);
    }

    public final boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    /** Whether the value is one of the range's ints; null is in no range. */
    public final boolean contains(Integer value) {
        if (value == null || isEmpty()) {
            return false;
        }
        int v = value;
        return v >= min && v <= max && ((long) v - first) % step == 0;
    }

    @Override
    public final IntIterator iterator() {
        return new IntIterator() {
            private long next = first;
            private final boolean empty = isEmpty();

            @Override
            public boolean hasNext() {
                return !empty && (step > 0 ? next <= last : next >= last);
            }

            @Override
            public int nextInt() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = (int) next;
                next += step;
                return value;
            }
        };
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
