package unnamed;

public final class ProviderFactory13 implements Provider2 {
    public final int variant;
    public final Provider2 provider;

    public ProviderFactory13(Provider2 eventProvider, int i) {
        this.variant = i;
        this.provider = eventProvider;
    }

    /**
     * Variant 0 builds a ConfigHolder. Any other variant pairs the provider's object with ServiceExecutors.executor (an Adapter).
     * The provider must yield the type its branch casts to, or a ClassCastException follows.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                App app = (App) this.provider.get();
                return new ConfigHolder(app);
            case 1:
                ServiceCoordinator transport = (ServiceCoordinator) this.provider.get();
                Executor2 executor2 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor2);
                return new Adapter(transport, executor2);
            default:
                CacheStore store = (CacheStore) this.provider.get();
                Executor2 executor22 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor22);
                return new Adapter(store, executor22);
        }
    }
}
