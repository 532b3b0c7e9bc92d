package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's class): what ComponentProvider
 * makes from the graph's executor and its ad config source, kept as given.
 */
public final class LoaderBundle {
    public final Executor2 executor;
    public final AdConfigSource source;

    public LoaderBundle(Executor2 executor, AdConfigSource source) {
        this.executor = executor;
        this.source = source;
    }
}
