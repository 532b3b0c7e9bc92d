/*
 * A provider that assembles a new JsEngineInitializer on every get call from the injected
 * providers. Each call asks every provider again in a fixed order: context, executor, config
 * wrapper, version info, then storage, sync, tracking, scale and click-URL decorator. The result
 * handler comes from a static ResultProvider call. Whether the parts are shared between results
 * therefore depends on each provider, not on this class.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements Provider2 {
    public final ContextProvider2 contextProvider;
    public final EventProvider executorProvider;
    public final EventProvider configProvider;
    public final TimeSourceProvider clockProvider;
    public final EventProvider storeProvider;
    public final EventProvider syncProvider;
    public final EventProvider queueProvider;
    public final EventProvider cacheProvider;
    public final EventProvider policyProvider;

    /**
     * The constructor's parameter order differs from the order in which get resolves and passes
     * the values, so added dependencies must be wired in both places.
     */
    public DependencyFactory(ContextProvider2 contextProvider2,
                             EventProvider executorProvider,
                             EventProvider configProvider,
                             TimeSourceProvider clockProvider,
                             ResultProvider timeoutsProvider,
                             EventProvider storeProvider,
                             EventProvider syncProvider,
                             EventProvider queueProvider,
                             EventProvider cacheProvider,
                             EventProvider policyProvider) {
        this.contextProvider = contextProvider2;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.syncProvider = syncProvider;
        this.queueProvider = queueProvider;
        this.cacheProvider = cacheProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.provide();
        // Each EventProvider returns Object and is cast here; a provider bound to the wrong type
        // fails with ClassCastException on the first get.
        Executor executor = (Executor) this.executorProvider.get();
        RequestWrapper configWrapper = (RequestWrapper) this.configProvider.get();
        VersionInfo versionInfo = this.clockProvider.provide();
        ResultHandler resultHandler = ResultProvider.getResultHandler();
        new WebViewFactory();
        Storage storageClient = (Storage) this.storeProvider.get();
        StorageSettings syncClient = (StorageSettings) this.syncProvider.get();
        TrackingClient trackingClientInstance = (TrackingClient) this.queueProvider.get();
        Scale scaleInstance = (Scale) this.cacheProvider.get();
        ClickUrlDecorator clickUrlDecoratorInstance = (ClickUrlDecorator) this.policyProvider.get();
        // Arguments follow the JsEngineInitializer constructor order; the values are resolved
        // above rather than inline, so the order of the provider calls stays fixed.
        return new JsEngineInitializer(context, executor, configWrapper, versionInfo, resultHandler, storageClient,
                syncClient, trackingClientInstance, scaleInstance, clickUrlDecoratorInstance);
    }
}
