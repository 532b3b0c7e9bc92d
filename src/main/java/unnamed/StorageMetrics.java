package unnamed;

/**
 * The global part of the client metrics (StorageMetricsEncoder writes metrics as
 * "storageMetrics"): the event store's sizes.
 */
public final class StorageMetrics {
    public final ReportSummary metrics;

    public StorageMetrics(ReportSummary metrics) {
        this.metrics = metrics;
    }
}
