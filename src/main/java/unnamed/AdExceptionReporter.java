package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's exception reporter, whose reporting service is not rebuilt here: one
 * per process (get), it logs each exception under the place it was caught and sends it nowhere.
 */
public final class AdExceptionReporter {
    private static AdExceptionReporter instance;

    /** The application context of the first caller that gave one. */
    public Context context;

    public static synchronized AdExceptionReporter get(Context context) {
        if (instance == null) {
            instance = new AdExceptionReporter();
        }
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void report(String where, Throwable error) {
        AdsLogBase.warn("Ad exception at " + where + " (no reporting service)", error);
    }

    /** Reports a sampled share of the exceptions; with nowhere to report to, each is logged. */
    public void reportSampled(String where, Throwable error) {
        report(where, error);
    }

    public void trackError(String where, Throwable error) {
        report(where, error);
    }

    public void reportException(String where, Throwable error) {
        report(where, error);
    }
}
