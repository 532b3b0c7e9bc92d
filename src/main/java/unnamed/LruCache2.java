package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map that drops its eldest entry once it holds more than 512 entries.
 */
public final class LruCache2 extends LinkedHashMap<CacheKey, AbstractHolder> {
    public LruCache2(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<CacheKey, AbstractHolder> eldest) {
        return size() > 512;
    }
}
