package unnamed;

import java.util.List;

/**
 * The client metrics the transport sends (TypeAdapterRegistry resolves one, MetricsReportEncoder
 * writes it): the time window they cover, the dropped events per log source, the global metrics
 * and the app's namespace.
 */
public final class MetricsReport {
    public final ReportSection window;
    public final List<MediaGroup> logSourceMetrics;
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public MetricsReport(ReportSection window, List<MediaGroup> logSourceMetrics, StorageMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
