/*
 * Keeps hit, miss and expiry counters beside an LruCache2, and toString prints them with the
 * cache's current entry count.
 */
package unnamed;

public final class LruCacheStats extends FieldOps {

    public long misses = 0L;

    public long expires = 0L;

    public long hits = 0L;

    /**
     * Math.min(642, 11) evaluates to 11, so 11 is the first argument.
     */
    public final LruCache2 cache = new LruCache2(Math.min(642, 11), 0.75f, true);

    public LruCacheStats() {
        super(0);
    }

    @Override
    public final String toString() {
        int size = this.cache.size();
        long hits = this.hits;
        long misses = this.misses;
        long expires = this.expires;
        StringBuilder sb = new StringBuilder("LRUCache{usage=");
        sb.append(size);
        // The "/512" is fixed text; it is not read from the cache.
        sb.append("/512, hits=");
        sb.append(hits);
        ResourceUtils.appendAll(sb, ", misses=", misses, ", expires=");
        return StringBuilders.finish(sb, expires, "}");
    }
}
