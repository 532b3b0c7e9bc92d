package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Set;

/**
 * A small map kept in two parallel arrays (keys and b, the values), in insertion order; its
 * entry set is a ParallelArrayMapEntries. g finds a key's index (-1 when absent), d checks that the map may still be
 * changed, j removes the entry at an index.
 */
public final class ParallelArrayMap<K, V> extends AbstractMap<K, V> {
    public Object[] keys = new Object[8];
    public Object[] b = new Object[8];
    public int length;
    public boolean readOnly;

    public int g(Object key) {
        for (int i = 0; i < length; i++) {
            if (Objects2.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void d() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void j(int index) {
        int tail = length - index - 1;
        System.arraycopy(keys, index + 1, keys, index, tail);
        System.arraycopy(b, index + 1, b, index, tail);
        length--;
        keys[length] = null;
        b[length] = null;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public V get(Object key) {
        int index = g(key);
        return index < 0 ? null : (V) b[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return g(key) >= 0;
    }

    @Override
    public V put(K key, V value) {
        d();
        int index = g(key);
        if (index >= 0) {
            V old = (V) b[index];
            b[index] = value;
            return old;
        }
        if (length == keys.length) {
            keys = Arrays.copyOf(keys, length * 2);
            b = Arrays.copyOf(b, length * 2);
        }
        keys[length] = key;
        b[length] = value;
        length++;
        return null;
    }

    @Override
    public V remove(Object key) {
        d();
        int index = g(key);
        if (index < 0) {
            return null;
        }
        V old = (V) b[index];
        j(index);
        return old;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new ParallelArrayMapEntries<>(this);
    }
}
