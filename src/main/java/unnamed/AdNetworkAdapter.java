package unnamed;

/** Stand-in for the ad SDK's internals: a mediation network's adapter, named in the load-failure log by its class. */
public interface AdNetworkAdapter {
}
