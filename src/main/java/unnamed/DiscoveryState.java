/*
 * Holds a DiscoveryClient and a shared logger tagged "DiscoveryManager"; it has no behavior of its
 * own.
 */
package unnamed;

public final class DiscoveryState {

    public static final PrefixedLogger LOG = new PrefixedLogger("DiscoveryManager");
    public final DiscoveryClient client;

    public DiscoveryState(DiscoveryClient client) {
        this.client = client;
    }
}
