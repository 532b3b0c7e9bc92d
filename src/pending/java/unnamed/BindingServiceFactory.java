/*
 * A Provider2 that builds a new AdService on each get() from its six providers. The service
 * receives a context, request options, a ScheduledExecutorService, a state and a logger. It also
 * receives an AdRequestConfig built from the main and client executors, a RemoteAdRequestClient,
 * and a supplier wrapped from the cache provider's first part.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class BindingServiceFactory implements Provider2 {
    public final MemoProvider contextProvider;
    public final MemoProvider configProvider;
    public final ServiceFactory10 cacheProvider;
    public final MemoProvider executorProvider;
    public final MemoProvider stateProvider;
    public final MemoProvider storageProvider;

    /**
     * The parameters are stored as MemoProvider, and get() casts the context and config providers
     * back to these specific types.
     */
    public BindingServiceFactory(ContextProvider2 contextProvider, SignalsHolder configProvider, ServiceFactory10 cacheProvider, EventProvider executorProvider, EventProvider stateProvider, EventProvider storageProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.stateProvider = stateProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        Context ctx = ((ContextProvider2) this.contextProvider).getContext();
        AdRequestOptions config = ((SignalsHolder) this.configProvider).getRequestOptions();
        Executor2 mainLooper = ServiceExecutors.mainExecutor;
        TinkKeyHelper.requireReturn(mainLooper);
        Executor2 clientExecutor = ServiceExecutors.clientExecutor;
        TinkKeyHelper.requireReturn(clientExecutor);
        ServiceFactory10 cache = this.cacheProvider;
        // The request client's context comes from the cache provider's second part, not from
        // contextProvider.
        Context context = (Context) ((ProviderFactory7) cache.second).provider.get();
        RemoteAdRequestClient adRequestClient = new RemoteAdRequestClient(context, clientExecutor);
        ValueSupplier2 configSupplier = EventProvider.wrap((ConfigFactory) cache.first);
        AdRequestConfig nextConfig = new AdRequestConfig(mainLooper, clientExecutor, adRequestClient, configSupplier);
        TinkKeyHelper.requireReturn(clientExecutor);
        // The executor, state and logger providers are read only here, after the request config
        // has been built.
        return new AdService(ctx, config, nextConfig, clientExecutor, ((ScheduledExecutorService) this.executorProvider.get()), (AdState) this.stateProvider.get(), (EventLogger) this.storageProvider.get());
    }
}
