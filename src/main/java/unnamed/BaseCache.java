package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A map kept as a doubly linked list of entries in insertion order (as androidx's
 * SafeIterableMap): lookupEntry finds a key's entry, putIfAbsent appends, removeValue unlinks.
 */
public class BaseCache<K, V> implements Iterable<Map.Entry<K, V>> {
    public Entry<K, V> start;
    public Entry<K, V> end;
    public int size;

    /** The entry of key, or null; a subclass may find it faster. */
    public Entry<K, V> lookupEntry(K key) {
        Entry<K, V> entry = start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    /** Appends a new entry for key. */
    public Entry<K, V> put(K key, V value) {
        Entry<K, V> entry = new Entry<>(key, value);
        size++;
        if (end == null) {
            start = entry;
        } else {
            end.next = entry;
            entry.prev = end;
        }
        end = entry;
        return entry;
    }

    /** The value already held for key, or null after putting value. */
    public V putIfAbsent(K key, V value) {
        Entry<K, V> entry = lookupEntry(key);
        if (entry != null) {
            return entry.value;
        }
        put(key, value);
        return null;
    }

    /** Unlinks key's entry and returns its value, or null when there is none. */
    public V removeValue(K key) {
        Entry<K, V> entry = lookupEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.prev != null) {
            entry.prev.next = entry.next;
        } else {
            start = entry.next;
        }
        if (entry.next != null) {
            entry.next.prev = entry.prev;
        } else {
            end = entry.prev;
        }
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    public int size() {
        return size;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new Iterator<Map.Entry<K, V>>() {
            private Entry<K, V> next = start;

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Map.Entry<K, V> next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                Entry<K, V> entry = next;
                next = entry.next;
                return entry;
            }
        };
    }

    /** One key and value, linked to its neighbours. */
    public static class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> prev;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
    }
}
