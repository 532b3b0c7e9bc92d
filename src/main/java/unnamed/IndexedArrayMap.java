package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A compact map that keeps its keys and values in two parallel arrays in insertion order, so that
 * each entry has an index (keyAt, valueAt, indexOf, removeAt). Its key set is a MapKeySet that
 * reads the map and passes clear and remove through; its entries are MapEntry views over an index,
 * which MapEntryIterator walks. (The compact-map shape that MapKeySet, MapEntryIterator and the ad
 * loader's callback map use; IndexedMap, the multimap under AsMapBase, is the other shape.)
 */
public final class IndexedArrayMap<K, V> extends AbstractMap<K, V> {
    public Object[] keys = Log3.EMPTY_OBJECTS;
    public Object[] values = Log3.EMPTY_OBJECTS;
    public int size;
    /** Counts structural changes, so that an iterator notices a change it did not make. */
    public int modCount;
    public transient MapKeySet<K> keySet;
    public transient Set<Map.Entry<K, V>> entries;

    /** The map is changed in place; nothing in the app freezes it, so every change may go on. */
    public void checkMutable() {
    }

    /** The index of key, or -1 when the map does not hold it. */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) values[index];
    }

    /** Removes the entry at index; the later entries move down by one. */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        checkMutable();
        V old = (V) values[index];
        int moved = size - index - 1;
        if (moved > 0) {
            System.arraycopy(keys, index + 1, keys, index, moved);
            System.arraycopy(values, index + 1, values, index, moved);
        }
        size--;
        keys[size] = null;
        values[size] = null;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public V get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? valueAt(index) : null;
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        int index = indexOf(key);
        if (index >= 0) {
            V old = valueAt(index);
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            int capacity = Math.max(4, size * 2);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        modCount++;
        return null;
    }

    @Override
    public V remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void clear() {
        checkMutable();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
        modCount++;
    }

    @Override
    public Set<K> keySet() {
        MapKeySet<K> set = keySet;
        if (set == null) {
            set = new MapKeySet<>(this);
            keySet = set;
        }
        return set;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = entries;
        if (set == null) {
            set = new AbstractSet<Map.Entry<K, V>>() {
                @Override
                @SuppressWarnings("unchecked")
                public Iterator<Map.Entry<K, V>> iterator() {
                    return (Iterator) new MapEntryIterator(IndexedArrayMap.this);
                }

                @Override
                public int size() {
                    return size;
                }

                @Override
                public void clear() {
                    IndexedArrayMap.this.clear();
                }
            };
            entries = set;
        }
        return set;
    }

    /** Walks the entries by index; remove takes out the entry that next last gave. */
    public abstract class IndexIterator<T> implements Iterator<T> {
        public int index;
        public int last = -1;
        public int expectedModCount = modCount;

        /** What the iterator gives for the entry at index i. */
        public abstract Object elementAt(int i);

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (index >= size) {
                throw new NoSuchElementException();
            }
            last = index++;
            return (T) elementAt(last);
        }

        @Override
        public void remove() {
            if (last < 0) {
                throw new IllegalStateException();
            }
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            removeAt(last);
            index = last;
            last = -1;
            expectedModCount = modCount;
        }
    }

    /** The keys in index order. */
    public static final class KeyIterator<K> extends IndexedArrayMap<K, Object>.IndexIterator<K> {
        public final IndexedArrayMap<K, ?> map;

        @SuppressWarnings("unchecked")
        public KeyIterator(IndexedArrayMap<K, ?> map) {
            ((IndexedArrayMap<K, Object>) map).super();
            this.map = map;
        }

        @Override
        public Object elementAt(int i) {
            return map.keys[i];
        }
    }

    /** A live view of the entry at one index: setValue writes through to the map. */
    public final class MapEntry implements Map.Entry<K, V> {
        public final int index;

        public MapEntry(int index) {
            this.index = index;
        }

        @Override
        public K getKey() {
            return keyAt(index);
        }

        @Override
        public V getValue() {
            return valueAt(index);
        }

        @Override
        public V setValue(V value) {
            checkMutable();
            V old = valueAt(index);
            values[index] = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
            return Objects.equals(entry.getKey(), getKey()) && Objects.equals(entry.getValue(), getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
