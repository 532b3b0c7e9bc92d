package unnamed;

/**
 * A stand-in for the ad SDK's state of one service fetch that the graph hands on (the SDK is not
 * rebuilt here): a plain holder; NetworkFetcher marks it finished.
 */
public final class ServiceState {
    public boolean finished;
}
