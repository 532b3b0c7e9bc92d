package unnamed;

import java.io.IOException;

/** Writes a client metrics report (MetricsReport) as a protobuf message: its time window (1), the metrics per log source (2), the global metrics (3) and the app namespace (4). */
public final class MetricsReportEncoder implements ResultSource {
    public static final MetricsReportEncoder INSTANCE = new MetricsReportEncoder();
    public static final FieldDescriptor WINDOW = FieldDescriptor.ofTag("window", 1);
    public static final FieldDescriptor LOG_SOURCE_METRICS = FieldDescriptor.ofTag("logSourceMetrics", 2);
    public static final FieldDescriptor GLOBAL_METRICS = FieldDescriptor.ofTag("globalMetrics", 3);
    public static final FieldDescriptor APP_NAMESPACE = FieldDescriptor.ofTag("appNamespace", 4);

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        MetricsReport value = (MetricsReport) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        writer.writeObject(WINDOW, value.window);
        writer.writeObject(LOG_SOURCE_METRICS, value.logSourceMetrics);
        writer.writeObject(GLOBAL_METRICS, value.globalMetrics);
        writer.writeObject(APP_NAMESPACE, value.appNamespace);
    }
}
