/*
 * Access-ordered LinkedHashMap from String names to CacheRegistry.CacheEntry values, used as
 * CacheRegistry's list cache. A lookup or removal with a key that is not a String, or a value that
 * is not a CacheEntry, answers false, null or the default at once without touching the map, so it
 * cannot reorder entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruMap extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof CacheRegistry.CacheEntry)) {
            return false;
        }
        return super.containsValue((CacheRegistry.CacheEntry) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (CacheRegistry.CacheEntry) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return (CacheRegistry.CacheEntry) super.getOrDefault((String) key, (CacheRegistry.CacheEntry) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (CacheRegistry.CacheEntry) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof CacheRegistry.CacheEntry)) {
            return false;
        }
        return super.remove((String) key, (CacheRegistry.CacheEntry) value);
    }

    /**
     * With accessOrder true, get moves an entry to the end, so iteration runs from least to most
     * recently used.
     */
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
