/*
 * Keeps a HashMap index of BaseCache entries so lookups by key go through the map. putIfAbsent
 * returns an existing value without replacing it, or else stores through put, indexes the new
 * entry and returns null.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedCache<K, V> extends BaseCache<K, V> {

    public final HashMap<K, BaseCache.Entry<K, V>> index = new HashMap<>();

    @Override
    public final BaseCache.Entry<K, V> lookupEntry(K key) {
        return this.index.get(key);
    }

    @Override
    public final V putIfAbsent(K key, V value) {
        BaseCache.Entry<K, V> current = lookupEntry(key);
        if (current != null) {
            return current.value;
        }
        this.index.put(key, put(key, value));
        return null;
    }

    @Override
    public final V removeValue(K key) {
        V v = super.removeValue(key);
        this.index.remove(key);
        return v;
    }
}
