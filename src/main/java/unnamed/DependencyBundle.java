package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's internals: what DependencyFactory2 makes from the graph's executor and
 * its input, storage and config parts, kept as given.
 */
public final class DependencyBundle {
    public final Executor executor;
    public final InputDependency input;
    public final StorageDependency storage;
    public final ConfigDependency config;

    public DependencyBundle(Executor executor, InputDependency input, StorageDependency storage, ConfigDependency config) {
        this.executor = executor;
        this.input = input;
        this.storage = storage;
        this.config = config;
    }
}
