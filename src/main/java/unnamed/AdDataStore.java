package unnamed;

/** Stand-in for the ad SDK's internals: the data an ad's services keep by key. */
public final class AdDataStore {
    public final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();
}
