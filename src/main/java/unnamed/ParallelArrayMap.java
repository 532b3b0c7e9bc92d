/*
 * A small insertion-ordered map on two parallel arrays, searched linearly. get, containsKey, put
 * and remove all go through findKey. removeEntryAt shifts later entries down and is shared with
 * the entry-set iterator. When readOnly is set, put and remove throw through checkIsMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Set;

/**
 * A small map kept in two parallel arrays (keys and values), in insertion order; its entry set is
 * a ParallelArrayMapEntries. findKey gives a key's index (-1 when absent).
 */
public final class ParallelArrayMap<K, V> extends AbstractMap<K, V> {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    /**
     * Entries in use; slots from length onward are null.
     */
    public int length;
    public boolean readOnly;

    public int findKey(Object key) {
        for (int i = 0; i < length; i++) {
            if (Objects2.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeEntryAt(int index) {
        // With length 5 and index 1, tail is 3: slots 2 to 4 move to 1 to 3, and slot 4 is
        // cleared.
        int tail = length - index - 1;
        System.arraycopy(keys, index + 1, keys, index, tail);
        System.arraycopy(values, index + 1, values, index, tail);
        length--;
        keys[length] = null;
        values[length] = null;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public V get(Object key) {
        int index = findKey(key);
        return index < 0 ? null : (V) values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public V put(K key, V value) {
        checkIsMutable();
        int index = findKey(key);
        // An existing key keeps its place in the order; only its value changes.
        if (index >= 0) {
            V old = (V) values[index];
            values[index] = value;
            return old;
        }
        // A full array doubles, for example 8 slots become 16.
        if (length == keys.length) {
            keys = Arrays.copyOf(keys, length * 2);
            values = Arrays.copyOf(values, length * 2);
        }
        keys[length] = key;
        values[length] = value;
        length++;
        return null;
    }

    @Override
    public V remove(Object key) {
        checkIsMutable();
        int index = findKey(key);
        if (index < 0) {
            return null;
        }
        V old = (V) values[index];
        removeEntryAt(index);
        return old;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new ParallelArrayMapEntries<>(this);
    }
}
