package unnamed;

/** Stand-in for the ad SDK's internals: the configuration of a configured loader (ProviderFactory5 1). No ad is ever really loaded. */
public final class LoaderConfig {
}
