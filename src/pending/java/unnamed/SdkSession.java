package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: the session ServiceFactory10's other kinds build (the
 * first commit names it Session, which is the app's HUD state). It holds its context and logger.
 */
public final class SdkSession {
    public final Context context;
    public final EventLogger eventLogger;

    public SdkSession(Context context, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }
}
