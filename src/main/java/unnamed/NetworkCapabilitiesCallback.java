/*
 * Keeps the owning NetworkTracker's capabilities field current from connectivity callbacks: each
 * capability change stores the new value, and losing the network sets it to null. Both writes hold
 * the lock on the NetworkTracker class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCapabilitiesCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkTracker owner;

    public NetworkCapabilitiesCallback(NetworkTracker networkCapabilitiesTracker) {
        owner = networkCapabilitiesTracker;
    }

    @Override// android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized (NetworkTracker.class) {
            owner.capabilities = capabilities;
        }
    }

    @Override// android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        synchronized (NetworkTracker.class) {
            owner.capabilities = null;
        }
    }
}
