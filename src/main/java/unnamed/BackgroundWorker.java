package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: the background worker ServiceFactory10's default kind
 * builds from a context and an event logger (AppComponent2 reads it as BackgroundWorker). It holds
 * both; no ad work is done.
 */
public final class BackgroundWorker {
    public final Context context;
    public final EventLogger eventLogger;

    public BackgroundWorker(Context context, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }
}
