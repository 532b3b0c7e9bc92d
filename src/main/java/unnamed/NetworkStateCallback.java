/*
 * Reports network changes to its AdNetworkMonitor: onAvailable sets the monitor's availability
 * flag to true, onLost sets it to false, and the Network argument is not used.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final AdNetworkMonitor owner;

    public NetworkStateCallback(AdNetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        AdNetworkMonitor.setNetworkAvailable(this.owner, true);
    }

    @Override
    public final void onLost(Network network) {
        AdNetworkMonitor.setNetworkAvailable(this.owner, false);
    }
}
