package unnamed;

/**
 * Stand-in for the ad SDK's internals: the ad graph's binding of the adapter resolver, made from
 * the adapter registry and the remote creator of RTB adapters that the graph provides.
 */
public final class AdapterResolverProvider implements Provider2 {
    public final DependencyProvider2 adaptersProvider;
    public final DependencyProvider2 creatorProvider;

    public AdapterResolverProvider(DependencyProvider2 adaptersProvider, DependencyProvider2 creatorProvider) {
        this.adaptersProvider = adaptersProvider;
        this.creatorProvider = creatorProvider;
    }

    @Override
    public final AdapterResolver get() {
        return new AdapterResolver((AdapterRegistry) this.adaptersProvider.get(), (Config2) this.creatorProvider.get());
    }
}
