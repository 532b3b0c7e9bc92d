package unnamed;

/** The event store's sizes in a metrics report: the bytes it holds now and the most it may hold. */
public final class ReportSummary {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public ReportSummary(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
