package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the app-set-id signal of a context, whose failures go to
 * the ad SDK's exception reporter (under both names its handlers use).
 */
public final class AppSetIdSignalSource {
    public final Context context;
    public final AdExceptionReporter reporter;
    public final AdExceptionReporter errorTracker;

    public AppSetIdSignalSource(Context context) {
        this.context = context;
        this.reporter = AdExceptionReporter.get(context);
        this.errorTracker = this.reporter;
    }
}
