/*
 * Applies a finished fetch to a CacheOwner, dropping it if the cache's generation changed since
 * the fetch began. A fetched entry is stored under its key only when the key is absent, after a
 * CacheTask is posted. A null result records the key as missing. The callback then gets the cached
 * value, falling back to the fetched one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class CacheFetchAction implements Action {
    public final int generation;
    public final CacheOwner cache;
    public final VodItem entry;
    public final int key;
    public final Function1 callback;

    public CacheFetchAction(int generation, CacheOwner cache, VodItem entry, int key, Function1 callback) {
        this.generation = generation;
        this.cache = cache;
        this.entry = entry;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int curGeneration = cache.generation;
        LinkedHashMap<Integer, VodItem> entries = cache.loaded;

        if (this.generation != curGeneration) {
            return UnitObject.instance;
        }

        VodItem entry = this.entry;

        if (entry != null) {
            if (!entries.containsKey(this.key)) {
                CacheOwner targetCache = this.cache;
                CacheTask task = new CacheTask(29);
                targetCache.post(1, task);

                entries.put(this.key, entry);
            }
        } else {
            cache.missingIds.add(this.key);
        }

        VodItem cached = entries.get(this.key);
        // An entry already cached under the key wins over the newly fetched one.
        if (cached == null) cached = entry;
        callback.invoke(cached);

        return UnitObject.instance;
    }
}
