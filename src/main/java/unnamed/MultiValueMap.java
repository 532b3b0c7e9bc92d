package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A small thread-safe cache that keeps the most recently used maxSize entries and drops the
 * least recently used one beyond that. Putting null removes a key.
 */
public final class MultiValueMap<K, V> {
    private final LinkedHashMap<K, V> entries;

    public MultiValueMap(final int maxSize) {
        this.entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    /** The value kept under key; a map keeps one value a key. */
    public synchronized V first(K key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    /** The values kept, least recently used first. */
    public synchronized java.util.List<V> values() {
        return new java.util.ArrayList<>(entries.values());
    }

    public synchronized void clear() {
        entries.clear();
    }

    /** The value under key, made by factory and kept when there is none yet. */
    public V getOrPut(K key, Function0<? extends V> factory) {
        synchronized (this) {
            V value = entries.get(key);
            if (value != null) {
                return value;
            }
        }
        V created = factory.invoke();
        synchronized (this) {
            V raced = entries.get(key);
            if (raced != null) {
                return raced;
            }
            put(key, created);
            return created;
        }
    }

    /** One key with its value. */
    public static final class Pair2<K, V> {
        public final K key;
        public final V value;

        public Pair2(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
