/*
 * Gives shared access to lazily built application-wide values and decides whether the current
 * network can be used. The static SynchronizedLazy holders are created when the class initializes,
 * and getApp, isEnabled and isNetworkStable read them through getValue and cast the result.
 * isNetworkStable asks ConnectivityManager for the active network and its capabilities. For an
 * unvalidated network it uses the snapshots in NetworkState, adding one if needed, to time how
 * long that network has been seen. LaunchTarget holds launch details whose category and component
 * defaults can be switched off by mask bits.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import studio.daldefen.ottnavigator.BaseApplication;

public final class NetworkUtils {

    public static final SynchronizedLazy appLazy = new SynchronizedLazy<>(new ConfigSupplier(1));

    static {
        new SynchronizedLazy<>(new ValueProvider4(1));
    }

    public static final SynchronizedLazy connectivityLazy = new SynchronizedLazy<>(new ValueProvider2(2));
    public static final SynchronizedLazy prefsLazy = new SynchronizedLazy<>(new DefaultValueSupplier2(2));
    public static final SynchronizedLazy enabledLazy = new SynchronizedLazy<>(new ValueFactory2(3));
    public static final SynchronizedLazy optionalLazy = new SynchronizedLazy<>(new ActionRunner2(4));
    public static final SynchronizedLazy extraLazy = new SynchronizedLazy<>(new SwitchingSupplier(4));

    /**
     * Each call starts Analytics first and then a new thread, so two calls run two BackgroundTask
     * threads.
     */
    public static void startBackgroundWork() {
        Analytics.start();
        new Thread(new BackgroundTask(0)).start();
    }

    public static BaseApplication getApp() {
        return (BaseApplication) appLazy.getValue();
    }

    public static boolean isEnabled() {
        return (Boolean) enabledLazy.getValue();
    }

    public static boolean isNetworkStable() {
        Network network = ((ConnectivityManager) connectivityLazy.getValue()).getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = ((ConnectivityManager) connectivityLazy.getValue()).getNetworkCapabilities(network);
            if (capabilities != null) {
                // 12: internet, 17: captive portal
                if (capabilities.hasCapability(12) && !capabilities.hasCapability(17)) {
                    // 16: validated; an unvalidated network must have been seen for at least ten seconds
                    if (!capabilities.hasCapability(16)) {
                        long now = SystemClock.elapsedRealtime();
                        long ts;
                        // The earlier sighting is looked up first in activeNetwork and then in
                        // fallbackNetwork. If neither snapshot refers to this network, a new
                        // fallback stamped with the current time is stored, so the first call for
                        // such a network returns false and starts its wait.
                        NetworkState.NetworkSnapshot networkSnapshot = NetworkState.activeNetwork;
                        if (networkSnapshot != null && Objects2.areEqual(networkSnapshot.network, network)) {
                            ts = networkSnapshot.timestamp;
                        } else {
                            NetworkState.NetworkSnapshot networkSnapshot1 = NetworkState.fallbackNetwork;
                            if (networkSnapshot1 != null && Objects2.areEqual(networkSnapshot1.network, network)) {
                                ts = networkSnapshot1.timestamp;
                            } else {
                                // Overwriting fallbackNetwork drops the previous fallback, so
                                // alternating between two unvalidated networks that are not in
                                // activeNetwork restarts the wait each time.
                                NetworkState.fallbackNetwork = new NetworkState.NetworkSnapshot(network, now);
                                ts = now;
                            }
                        }
                        // Example: a snapshot stamped at 5000 ms gives false at 12000 ms (7000 is
                        // below 10000) and true at 15000 ms.
                        if (now - ts < 10000L)
                            return false;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static final class LaunchTarget {
        public final String packageName;
        public final String className;
        public final int flags;
        public final String data;
        public final String category;
        public final String component;

        /**
         * Parameters come in a different order from the fields, with flags before className. A
         * defaultsMask of 0 keeps both defaults, while 0x30 leaves category and component null.
         */
        public LaunchTarget(String packageName, int flags, String className, int defaultsMask, String data) {
            // bits 0x10 and 0x20 of defaultsMask drop the default category and component
            String category = (defaultsMask & 0x10) != 0 ? null : "android.intent.category.HOME";
            String component = (defaultsMask & 0x20) == 0 ? "com.amazon.tv.launcher/.deeplink.activity.RecentDeepLinkActivityDI" : null;
            this.packageName = packageName;
            this.className = className;
            this.flags = flags;
            this.data = data;
            this.category = category;
            this.component = component;
        }
    }
}
