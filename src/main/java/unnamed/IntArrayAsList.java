/*
 * Presents the range array[start, end) as a list of Integer without copying: list index 0 is
 * array[start], and size is end minus start. Since add and remove are not overridden, AbstractList
 * refuses them. contains goes through indexOf, which scans only the range. toIntArray copies the
 * range out into a new array.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A fixed-size list view of a range of an int array: reads and writes go through to the array.
 */
public final class IntArrayAsList extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayAsList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        // The bound is size, not the array length. With start 2 and end 5 the size is 3, so index
        // 3 throws even though array[5] may exist.
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return array[start + index];
    }

    @Override
    public Integer set(int index, Integer element) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        int old = array[start + index];
        // A null element fails on unboxing with a NullPointerException, and the array is left
        // unchanged.
        array[start + index] = element;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public boolean contains(Object target) {
        return indexOf(target) != -1;
    }

    @Override
    public int indexOf(Object target) {
        // A target that is not an Integer answers -1. This includes null, and a Long with an equal
        // value.
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = start; i < end; i++) {
                if (array[i] == value) {
                    // Subtracting start turns the array position into a list index: with start 2,
                    // a match at array[4] answers 1.
                    return i - start;
                }
            }
        }
        return -1;
    }

    public int[] toIntArray() {
        int[] copy = new int[size()];
        System.arraycopy(array, start, copy, 0, copy.length);
        return copy;
    }
}
