package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: makes the exception reporters of a context, one reporting every exception, one a sampled share. */
public final class ReporterFactory {
    private ReporterFactory() {
    }

    public static Reporter createFull(Context context) {
        return new Reporter(AdExceptionReporter.get(context), false);
    }

    public static Reporter createSampled(Context context) {
        return new Reporter(AdExceptionReporter.get(context), true);
    }

    /** Logs an exception under the place it was caught, to the ad SDK's exception reporter. */
    public static final class Reporter {
        public final AdExceptionReporter target;
        public final boolean sampled;

        public Reporter(AdExceptionReporter target, boolean sampled) {
            this.target = target;
            this.sampled = sampled;
        }

        public void log(String where, Throwable error) {
            if (sampled) {
                target.reportSampled(where, error);
            } else {
                target.report(where, error);
            }
        }
    }
}
