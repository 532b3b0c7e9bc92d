package unnamed;

/** Stand-in for the ad SDK's internals: a resolver that an adapter binding forwards to (ProviderFactory7 0). No ad is ever really loaded. */
public final class Resolver {
}
