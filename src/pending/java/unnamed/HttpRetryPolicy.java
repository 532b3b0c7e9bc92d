package unnamed;

import java.util.Set;

public final class HttpRetryPolicy {

    public static final Set<Integer> RETRYABLE_CODES = CollectionUtils2.setOf(new Integer[]{
            429, 469, 503, 509
    });

    public static final ThreadSafeCache<String, CacheEntry> CACHE = new ThreadSafeCache<>(3);

    public static final class CacheEntry {
        public final ChannelSession payload;
        public long lastFailure;
        public int retryCount;

        public CacheEntry(ChannelSession payload) {
            this.payload = payload;
        }
    }
}
