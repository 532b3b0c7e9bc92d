/*
 * Abstract read-only collection: every mutator throws UnsupportedOperationException, while toArray
 * fills arrays through subclass hooks. The mode field chooses the hooks. Mode 0 copies with
 * getBackingArray, getStart, getEnd and copyInto, and any other mode uses getBackingArrayAlt,
 * getStart, getDefaultEnd and fillArray. A subclass that returns a non-null backing array must
 * also override the matching start and end methods, since the base versions throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class FixedCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY = new Object[0];
    public static final Object[] EMPTY_ALT = new Object[0];
    /**
     * Selects the toArray path; the mutators throw in every mode.
     */
    public final int mode;

    public FixedCollection(int mode) {
        super();
        this.mode = mode;
    }

    public abstract void fillArray(Object[] array);

    @Override
    public final boolean add(Object element) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public abstract int copyInto(Object[] array);

    public int getDefaultEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    public int getStart() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArrayAlt() {
        return null;
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.mode) {
            case 0:
            default:
                // Characteristics 1296 are IMMUTABLE, NONNULL and ORDERED.
                // Spliterators.spliterator also adds SIZED and SUBSIZED, so size() must be exact.
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                // Passing a shared zero-length array makes toArray allocate a new Object[] of
                // size(); for an empty collection, the shared array itself is returned.
                return toArray(EMPTY);
            default:
                return toArray(EMPTY_ALT);
        }
    }

    @Override
    public final Object[] toArray(Object[] out) {
        switch (this.mode) {
            case 0:
                int size = size();
                int length = out.length;
                // A too-small array is replaced. With a backing array, the result is a slice from
                // getStart to getEnd in out's component type. Otherwise a new array of exactly
                // size() with out's component type is made, and copyInto then fills it.
                if (length < size) {
                    Object[] backing = getBackingArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, getStart(), getEnd(), out.getClass());
                    }
                    if (length != 0) {
                        out = Arrays.copyOf(out, 0);
                    }
                    out = Arrays.copyOf(out, size);
                } else if (length > size) {
                    // A larger array gets null right after the last element, as the
                    // Collection.toArray contract asks; for example, size 3 and length 5 leaves
                    // index 3 null and index 4 untouched.
                    out[size] = null;
                }
                copyInto(out);
                return out;
        }
        // Same steps as mode 0, but using the alternate backing array, getDefaultEnd and
        // fillArray.
        int size = size();
        int length = out.length;
        if (length < size) {
            Object[] backingArrayAlt = getBackingArrayAlt();
            if (backingArrayAlt != null) {
                return Arrays.copyOfRange(backingArrayAlt, getStart(), getDefaultEnd(), out.getClass());
            }
            if (length != 0) {
                out = Arrays.copyOf(out, 0);
            }
            out = Arrays.copyOf(out, size);
        } else if (length > size) {
            out[size] = null;
        }
        fillArray(out);
        return out;
    }
}
