package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;

/**
 * Collects the services that a network discovery finds, in the order found. The list is shared
 * with the thread that resolves them, so each add holds its lock; the other callbacks change
 * nothing.
 */
public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
    public final ArrayList<NsdServiceInfo> found;

    public ServiceDiscoveryListener(ArrayList<NsdServiceInfo> found) {
        this.found = found;
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        synchronized (this.found) {
            this.found.add(serviceInfo);
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }
}
