package unnamed;

/**
 * The event store's part of the client metrics (StorageMetricsEncoder writes metrics as
 * "storageMetrics"): how many bytes the store holds now and the most it may hold.
 */
public final class StorageMetrics {
    public static final class Sizes {
        public final long currentCacheSizeBytes;
        public final long maxCacheSizeBytes;

        public Sizes(long currentCacheSizeBytes, long maxCacheSizeBytes) {
            this.currentCacheSizeBytes = currentCacheSizeBytes;
            this.maxCacheSizeBytes = maxCacheSizeBytes;
        }
    }

    public final Sizes metrics;

    public StorageMetrics(Sizes metrics) {
        this.metrics = metrics;
    }
}
