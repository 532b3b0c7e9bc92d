package unnamed;

/**
 * A stand-in for the ad SDK's internals: the service cache that ServiceFactory21 kind 5 provides
 * to the ad graph; nothing in the app reads from it, so it holds nothing.
 */
public final class ServiceCache {
}
