package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Holds the application's context for code that is handed none: a holder made with a context keeps
 * its application context here. Also tells whether the network can be relied on.
 */
public final class AppContextHolder {
    public static volatile Context context;

    public AppContextHolder(Context context) {
        Context app = context.getApplicationContext();
        AppContextHolder.context = app != null ? app : context;
    }

    /** The held context, or the application itself while no holder was made. */
    public static Context getApp() {
        Context held = context;
        return held != null ? held : BaseApplication.instance;
    }

    /** The active network reaches the internet and the system has checked that it does. */
    public static boolean isNetworkStable() {
        Context app = getApp();
        ConnectivityManager manager = app != null
                ? (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
