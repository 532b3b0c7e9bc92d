package unnamed;

import android.net.NetworkCapabilities;

/**
 * Holds the active network's latest capabilities, which NetworkCapabilitiesCallback keeps up to
 * date (null once the network is lost); writers and readers lock on this class.
 */
public final class NetworkTracker {
    public NetworkCapabilities capabilities;
}
