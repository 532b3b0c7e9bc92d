package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

/**
 * The ad session's connectivity monitor that AdsSessionLauncher builds once: it follows the
 * default network and keeps its latest capabilities (null while there is no network).
 */
public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {
    public volatile NetworkCapabilities capabilities;

    public static ConnectivityMonitor create(Context context) {
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                manager.registerDefaultNetworkCallback(monitor);
            } catch (RuntimeException e) {
                // Without the network permission or callback room the monitor stays empty.
            }
        }
        return monitor;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        this.capabilities = networkCapabilities;
    }

    @Override
    public void onLost(Network network) {
        this.capabilities = null;
    }
}
