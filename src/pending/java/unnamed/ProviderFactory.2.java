package unnamed;

import android.content.Context;

public final class ProviderFactory implements ValueProvider {
    public final EventProvider contextProvider;
    public final ProviderNode primary;
    public final ProviderNode secondary;
    public final int kind;

    public ProviderFactory(EventProvider contextProvider, TimeSourceProvider controllerProvider, SignalsHolder settingsLoader) {
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.primary = controllerProvider;
        this.secondary = settingsLoader;
    }

    public ProviderFactory(EventProvider contextProvider, OptionalValue baseComponentSupplier, TimeSourceProvider engineFactory) {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.secondary = baseComponentSupplier;
        this.primary = engineFactory;
    }

    public ProviderFactory(final InstanceFactory taskFactoryProvider, EventProvider configProvider, EventProvider clientProvider) {
        this.kind = 2;
        this.primary = taskFactoryProvider;
        this.contextProvider = configProvider;
        this.secondary = clientProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ProviderNode secondary = this.secondary;
        EventProvider contextProvider = this.contextProvider;
        ProviderNode primary = this.primary;
        switch (kind) {
            case 0:
                return new SessionService((Context) contextProvider.get(), ((TimeSourceProvider) primary).provide(), ((SignalsHolder) secondary).provide());
            case 1:
                return new RtbNativeAdLoader((Context) contextProvider.get(), (BaseComponent) ((OptionalValue) secondary).value, ((TimeSourceProvider) primary).provide());
            default:
                TaskFactory taskFactory = ((InstanceFactory) primary).get();
                ServiceConfig config = (ServiceConfig) contextProvider.get();
                TaskExecutor executor = TaskExecutors.DEFAULT;
                TinkKeyHelper.requireReturn(executor);
                TrackingClient client = (TrackingClient) ((EventProvider) secondary).get();
                return new CachingProvider(taskFactory, (Long) TimeFlags.CACHE_TTL.get(), config, executor, client);
        }
    }
}
