package unnamed;

/**
 * The ad SDK's network monitor: NetworkStateCallback tells it when the default network comes and
 * goes, and it keeps whether one is available.
 */
public final class AdNetworkMonitor {
    public volatile boolean networkAvailable;

    public static void setNetworkAvailable(AdNetworkMonitor owner, boolean available) {
        owner.networkAvailable = available;
    }
}
