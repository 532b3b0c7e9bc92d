package unnamed;

/** Stand-in for the ad SDK's internals: a collector that an adapter binding forwards to (ProviderFactory7 1). No ad is ever really loaded. */
public final class Collector {
}
