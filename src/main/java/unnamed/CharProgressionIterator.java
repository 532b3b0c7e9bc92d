/*
 * Yields chars from start toward end in steps of step, boxed as Character, for ascending and
 * descending progressions, and rejects remove.
 */
package unnamed;

import java.util.Iterator;

public final class CharProgressionIterator implements Iterator, IterMarker {
    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int nextValue;

    /**
     * end must be reachable from start in whole steps, because next stops only on an exact match
     * with last.
     */
    public CharProgressionIterator(char start, char end, int step) {
        this.step = step;
        this.last = end;
        boolean z = false;
        // An empty range, such as start 'c' and end 'a' with step 1, leaves hasNextValue false
        // from the start.
        if (step > 0 ? Objects2.compare(start, end) <= 0 : Objects2.compare(start, end) >= 0) {
            z = true;
        }
        this.hasNextValue = z;
        this.nextValue = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        int i = this.nextValue;
        int i2 = this.last;
        // Any value other than last advances by step; reaching last clears hasNextValue, so a
        // later call throws.
        if (i != i2) {
            this.nextValue = this.step + i;
        } else {
            if (!this.hasNextValue) {
                ResultHelper.throwNoSuchElement();
                return '\0';
            }
            this.hasNextValue = false;
        }
        return (char) i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
