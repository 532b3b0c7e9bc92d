package unnamed;

/**
 * A handler type of the ad SDK's engine (a stand-in for the SDK's class): ProviderRecord has a
 * slot for one that nothing here fills or reads, so it has no members.
 */
public final class ProviderHandler {
}
