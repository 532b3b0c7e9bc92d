/*
 * Builds one shared EncoderRegistry when the class loads, mapping each metrics report class to its
 * encoder. Subclasses supply the report through resolve, which getClientMetrics forwards to.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final EncoderRegistry registry;

    static {
        // encoders maps a class to its plain encoder; contextEncoders starts empty and stays so,
        // meaning every class registered here has only a plain encoder.
        HashMap encoders = new HashMap<>();
        HashMap contextEncoders = new HashMap<>();

        encoders.put(TypeAdapterRegistry.class, ClientMetricsEncoder.INSTANCE);
        // Each put is paired with a removal of the same class from the other map, so a class never
        // appears in both.
        contextEncoders.remove(TypeAdapterRegistry.class);
        encoders.put(MetricsReport.class, MetricsReportEncoder.INSTANCE);
        contextEncoders.remove(MetricsReport.class);
        encoders.put(ReportSection.class, ReportSectionEncoder.INSTANCE);
        contextEncoders.remove(ReportSection.class);
        encoders.put(MediaGroup.class, LogEventEncoder.INSTANCE);
        contextEncoders.remove(MediaGroup.class);
        encoders.put(ReportEntry.class, ReportEntryEncoder.INSTANCE);
        contextEncoders.remove(ReportEntry.class);
        encoders.put(StorageMetrics.class, StorageMetricsEncoder.instance);
        contextEncoders.remove(StorageMetrics.class);
        encoders.put(ReportSummary.class, ReportSummaryEncoder.INSTANCE);
        contextEncoders.remove(ReportSummary.class);

        // static field read through a typed null reference
        registry = new EncoderRegistry(new HashMap(encoders), new HashMap(contextEncoders), ((EncoderRegistry.EncoderBuilder) null).FACTORY);
    }

    public abstract MetricsReport resolve();

    /** resolve under the name ClientMetricsEncoder reads it by. */
    public final MetricsReport getClientMetrics() {
        return resolve();
    }
}
