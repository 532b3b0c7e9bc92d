package unnamed;

/**
 * A service of the ad SDK's component graph (a stand-in for the SDK's class): IndexedProvider makes
 * it from the SDK's backend and the executor it runs on, kept as given; the graph then hands it to
 * the ad components, which call no member of it. The SDK's own throttling is not rebuilt.
 */
public final class RateLimiter {
    public final Backend backend;
    public final ListeningExecutor executor;

    public RateLimiter(Backend backend, ListeningExecutor executor) {
        this.backend = backend;
        this.executor = executor;
    }
}
