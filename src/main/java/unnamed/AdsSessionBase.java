package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's session base (the signal-collecting core of the ads library is not
 * rebuilt). It holds the process-wide services that AdsSessionLauncher builds once under this
 * class's lock, and the context and entry that each session was created with. Nothing is sent.
 */
public abstract class AdsSessionBase {
    public static boolean initialized;
    /** Set by the launcher in seconds since the epoch. */
    public static long startTimeMs;
    public static ConnectivityMonitor connectivityMonitor;
    public static AppOpsVpnWatcher vpnWatcher;
    public static SessionTracker sessionTracker;
    public static BackgroundLoader backgroundLoader;
    public static SignatureChecker signatureChecker;

    public final Context context;
    public final MessageHolder entry;

    protected AdsSessionBase(Context context, MessageHolder entry) {
        this.context = context;
        this.entry = entry;
    }

    /** Builds the shared core; flag is the entry's flag as the launcher passes it. */
    public static AdsCore createCore(boolean flag, Context context) {
        return new AdsCore(context, flag);
    }
}
