package unnamed;

/** Stand-in for the ad SDK's internals: where the ad cache service's answer (a CacheResult) goes. */
public class CacheCallback extends PendingResult {
}
