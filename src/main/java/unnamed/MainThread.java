package unnamed;

import android.os.Handler;

/** Stand-in for the ad SDK's internals: the handler on the main looper that its tasks are posted to (the runtime's CookieLogger.mainHandler). */
public final class MainThread {
    public static final Handler handler = CookieLogger.mainHandler;

    private MainThread() {
    }
}
