package unnamed;

/**
 * A map from int keys to values kept in two arrays sorted by key (androidx's class of
 * this name). Removing marks the value with MiscUtils.removedMarker and sets garbage;
 * MiscUtils.compact squeezes the marked entries out before positions are read or the arrays grow.
 * count is the entry count: ViewFinder reads it so, MiscUtils.compact read it as size.
 */
public final class SparseArrayCompat<E> {
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int count;

    public SparseArrayCompat(int initialCapacity) {
        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public int size() {
        if (garbage) {
            MiscUtils.compact(this);
        }
        return count;
    }

    public int keyAt(int index) {
        if (garbage) {
            MiscUtils.compact(this);
        }
        return keys[index];
    }

    public E valueAt(int index) {
        if (garbage) {
            MiscUtils.compact(this);
        }
        return (E) values[index];
    }

    /** Sets the value for key, replacing one already there. */
    public void put(int key, E value) {
        int index = Log3.binarySearch(keys, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (index < count && values[index] == MiscUtils.removedMarker) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        if (garbage && count >= keys.length) {
            MiscUtils.compact(this);
            index = ~Log3.binarySearch(keys, count, key);
        }
        if (count >= keys.length) {
            int capacity = Math.max(count + 1, keys.length * 2);
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(keys, 0, newKeys, 0, count);
            System.arraycopy(values, 0, newValues, 0, count);
            keys = newKeys;
            values = newValues;
        }
        if (count - index != 0) {
            System.arraycopy(keys, index, keys, index + 1, count - index);
            System.arraycopy(values, index, values, index + 1, count - index);
        }
        keys[index] = key;
        values[index] = value;
        count++;
    }
}
