/*
 * Builds a new ServiceComponent on every get() call. It uses a holder value, the static
 * ServiceExecutors.value defaults and eleven injected providers. Each provider is queried once per
 * call, in field order, and its result is cast to the type the constructor expects. The providers
 * themselves decide whether they return new or shared objects.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceComponentFactory implements Provider2
{
    public final OptionalValue holder;
    public final ContextProvider2 contextProvider;
    public final EventProvider pageProvider;
    public final EventProvider mediaProvider;
    public final EventProvider serviceProvider;
    public final EventProvider executorProvider;
    public final EventProvider networkProvider;
    public final TimeSourceProvider clockProvider;
    public final ConfigSource configProvider;
    public final EventProvider storeProvider;
    public final EventProvider sessionProvider;
    public final EventProvider logProvider;
    
    public ServiceComponentFactory(final OptionalValue holder, final ContextProvider2 contextProvider, final EventProvider pageProvider, final EventProvider mediaProvider, final EventProvider serviceProvider, final EventProvider executorProvider, final EventProvider networkProvider, final TimeSourceProvider clockProvider, final ConfigSource configProvider, final EventProvider storeProvider, final EventProvider sessionProvider, final EventProvider logProvider) {
        this.holder = holder;
        this.contextProvider = contextProvider;
        this.pageProvider = pageProvider;
        this.mediaProvider = mediaProvider;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.logProvider = logProvider;
    }
    
    @Override
    public final Object get() {
        // If holder.value is not a SessionParams, the cast throws ClassCastException before any
        // provider is queried.
        SessionParams params = (SessionParams) this.holder.value;
        Context context = this.contextProvider.get();
        PageLoader pageLoader = (PageLoader) this.pageProvider.get();
        ObjectPool pool = (ObjectPool) this.mediaProvider.get();
        // The defaults come from a static field rather than a provider. They pass through
        // NullChecks.check before any provider after the media one is queried.
        SharedDefaults defaults = ServiceExecutors.value;
        NullChecks.check(defaults);
        // executorProvider supplies the Backend and serviceProvider supplies the executor. The
        // casts, not the field names, fix the type of each result.
        ScheduledExecutorService service = (ScheduledExecutorService) this.serviceProvider.get();
        Backend backend = (Backend) this.executorProvider.get();
        NetworkClient network = (NetworkClient) this.networkProvider.get();
        TimeSource clock = this.clockProvider.get();
        RuntimeConfig config = this.configProvider.get();
        ClickUrlDecorator decorator = (ClickUrlDecorator) this.storeProvider.get();
        SessionState session = (SessionState) this.sessionProvider.get();
        AppSignalGenerator signals = (AppSignalGenerator) this.logProvider.get();
        // Nothing is cached here, so each call yields a separate ServiceComponent instance.
        return new ServiceComponent(params, context, pageLoader, pool, defaults, service, backend, network, clock, config, decorator, session, signals);
    }
}
