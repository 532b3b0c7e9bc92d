package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: watches attribution reporting of a context; the reporters are made when a failure is logged. */
public final class AttributionMonitor {
    public final Context context;
    public ReporterFactory.Reporter reporter;
    public ReporterFactory.Reporter sampledReporter;

    public AttributionMonitor(Context context) {
        this.context = context;
    }
}
