package unnamed;

/** Stand-in for the ad SDK's internals: the network side of a provider result (ProviderSetFactory). No ad is ever really loaded. */
public final class JsonDecoder {
}
