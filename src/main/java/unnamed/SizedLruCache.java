package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of limited total size that drops its least recently used entries first. Subclasses
 * give each entry's size (sizeOf) and hear of each entry that leaves (entryRemoved).
 */
public class SizedLruCache {
    public final Object lock = new Object();
    public final Entries entries = new Entries();
    public int size;
    public int maxSize;

    public SizedLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    /** The entries in access order, least recently used first. */
    public static final class Entries {
        public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);
    }

    public int sizeOf(Object key, Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object oldValue, Object newValue) {
    }

    public final int safeSizeOf(Object key, Object value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    public final Object get(Object key) {
        synchronized (lock) {
            return entries.map.get(key);
        }
    }

    /** Stores value under key and returns the value it replaced, then trims to the maximum size. */
    public final Object put(Object key, Object value) {
        Object previous;
        synchronized (lock) {
            size += safeSizeOf(key, value);
            previous = entries.map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    /** Drops least recently used entries until the total is at most max; -1 empties the cache. */
    public final void trimToSize(int max) {
        ArrayList<Map.Entry<Object, Object>> removed = new ArrayList<>();
        synchronized (lock) {
            Iterator<Map.Entry<Object, Object>> iterator = entries.map.entrySet().iterator();
            while (size > max && iterator.hasNext()) {
                Map.Entry<Object, Object> eldest = iterator.next();
                removed.add(new java.util.AbstractMap.SimpleEntry<>(eldest.getKey(), eldest.getValue()));
                iterator.remove();
                size -= safeSizeOf(eldest.getKey(), eldest.getValue());
            }
        }
        for (Map.Entry<Object, Object> entry : removed) {
            entryRemoved(entry.getKey(), entry.getValue(), null);
        }
    }
}
