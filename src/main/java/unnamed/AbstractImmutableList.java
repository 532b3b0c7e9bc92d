package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only list whose elements may sit in a window of a backing array: internalArray() gives
 * the array (or null), and the window runs from getStart() to getEnd(). Every change method
 * throws.
 */
public abstract class AbstractImmutableList<E> extends AbstractList<E> implements RandomAccess {

    /** The backing array, or null when the elements are not held in one array. */
    public Object[] internalArray() {
        return null;
    }

    /** Where the window starts in internalArray(). */
    public int offset() {
        throw new UnsupportedOperationException();
    }

    /** How many slots of internalArray() the window covers. */
    public int lengthInternal() {
        throw new UnsupportedOperationException();
    }

    public int getStart() {
        return offset();
    }

    public int getEnd() {
        return offset() + lengthInternal();
    }

    /** Copies the elements to the front of target and returns how many were copied. */
    public int copyIntoArray(Object[] target) {
        Object[] array = internalArray();
        if (array != null) {
            int start = getStart();
            int length = getEnd() - start;
            System.arraycopy(array, start, target, 0, length);
            return length;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    /** A view of the window [from, to) of this list; no elements are copied. */
    @Override
    public AbstractImmutableList<E> subList(int from, int to) {
        SharedUtils.checkPositionIndexes(from, to, size());
        int length = to - from;
        if (length == size()) {
            return this;
        }
        return new OffsetList(this, from, length);
    }
}
