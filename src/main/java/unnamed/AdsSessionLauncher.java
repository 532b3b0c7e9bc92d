/*
 * Performs one-time, process-wide setup of shared session services, then returns a new launcher on
 * every call. The first call records a start time, builds the core instance, and creates optional
 * services depending on boolean flags read from the store singleton or on settings carried by the
 * entry. Later calls skip setup entirely. Order matters: the executor is read from the core just
 * created, and the background loader is built before the signature checker, which receives it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class AdsSessionLauncher extends AdsSessionBase {
    public static final int DEFAULT_MODE = 0;

    public AdsSessionLauncher(Context context, MessageHolder entry) {
        super(context, entry);
    }

    public static AdsSessionLauncher initialize(Context context, MessageHolder entry) {
        // Locking on the base class makes the check and the final set of initialized atomic, so
        // concurrent first calls build the shared services only once.
        synchronized (AdsSessionBase.class) {
            if (!AdsSessionBase.initialized) {
                // Stored in seconds, not milliseconds.
                AdsSessionBase.startTimeMs = System.currentTimeMillis() / 1000;
                AdsCore.instance = AdsSessionBase.createCore(entry.flag, context);
                BooleanFlagDefinition flagB = FlagKeys.ENABLE_B;
                StoreHolder singleton = StoreHolder.INSTANCE;
                
                // Initialize services based on feature flags
                if ((Boolean) singleton.tertiaryStore.get(flagB)) {
                    AdsSessionBase.connectivityMonitor = ConnectivityMonitor.create(context);
                }
                
                // Comes from the core just created and may be null; only the VPN watcher step
                // checks that, and the later steps pass it on as-is.
                ExecutorService executor = AdsCore.instance.executor;
                BooleanFlagDefinition flagC = FlagKeys.ENABLE_C;
                if (((Boolean) singleton.tertiaryStore.get(flagC)) && executor != null) {
                    AdsSessionBase.vpnWatcher = AppOpsVpnWatcher.watchVpnActivity(context, executor);
                }
                
                BooleanFlagDefinition flagD = FlagKeys.ENABLE_D;
                if ((Boolean) singleton.tertiaryStore.get(flagD)) {
                    AdsSessionBase.sessionTracker = new SessionTracker();
                }
                
                BooleanFlagDefinition flagF = FlagKeys.ENABLE_F;
                if ((Boolean) singleton.tertiaryStore.get(flagF) || entry.unknownFields.isVerbose()) {
                    AdsSessionBase.backgroundLoader = new BackgroundLoader(context, executor);
                }
                
                BooleanFlagDefinition flagE = FlagKeys.ENABLE_E;
                // Runs after the loader step, so the checker gets the loader when flag F or the
                // verbose setting created it, and null otherwise.
                if ((Boolean) singleton.tertiaryStore.get(flagE) || entry.unknownFields.isRetryEnabled()) {
                    SettingsMessage9 settings = entry.unknownFields;
                    AdsSessionBase.signatureChecker = new SignatureChecker(context, executor, settings, AdsSessionBase.backgroundLoader);
                }
                
                // Set only after every step, so an exception above leaves initialized false and
                // the next call runs setup again.
                AdsSessionBase.initialized = true;
            }
        }
        return new AdsSessionLauncher(context, entry);
    }
}
