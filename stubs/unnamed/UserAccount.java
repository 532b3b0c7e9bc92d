package unnamed;

/**
 * Stand-in for the ad SDK's internals: the account listener ProviderTask kind 0 binds to the
 * default executor (as an Adapter). No ad is ever really loaded.
 */
public final class UserAccount {
}
