/*
 * Provider that builds a new object on each get call from ten injected providers, in one of two
 * shapes fixed by the constructor used. The first constructor sets kind 0, and get then assembles
 * a NativeAdRenderer, reading some parts through providers and others straight from their
 * components fields. The second sets kind 1, and get fetches ten values and bundles them into an
 * AdServiceBundle. The field names follow kind 0's roles, so under kind 1 a field can hold a
 * provider for something else.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class ServiceFactory5 implements Provider2 {
    /**
     * Either 0 or 1, set only by the constructors; it decides which object get builds.
     */
    public final int kind;
    public final MemoProvider storageProvider;
    public final MemoProvider contextProvider;
    public final MemoProvider configProvider;
    public final MemoProvider viewProvider;
    public final MemoProvider dataProvider;
    public final MemoProvider sessionProvider;
    public final MemoProvider clockProvider;
    public final EventProvider appProvider;
    public final MemoProvider executorProvider;
    public final MemoProvider dispatcherProvider;

    public ServiceFactory5(ConfigProvider storageProvider, EventProvider contextProvider, ComponentHolder configProvider, ConsentFactory viewProvider, ComponentHolder dataProvider, IndexedSupplier sessionProvider, ResourceLoader clockProvider, EventProvider appProvider, SwitchingProvider2 executorProvider, EventProvider dispatcherProvider) {
        this.kind = 0;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.appProvider = appProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Parameters arrive in a different order from the first constructor and are all EventProvider.
     * Each is stored in the field of the same name, and get's kind 1 branch reads them back in its
     * own order.
     */
    public ServiceFactory5(EventProvider appProvider, EventProvider storageProvider, EventProvider contextProvider, EventProvider configProvider, EventProvider clockProvider, EventProvider viewProvider, EventProvider dispatcherProvider, EventProvider dataProvider, EventProvider sessionProvider, EventProvider executorProvider) {
        this.kind = 1;
        this.appProvider = appProvider;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.viewProvider = viewProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Its casts expect the concrete provider types the first constructor takes, such as
     * ConfigProvider for storageProvider and ComponentHolder for configProvider and dataProvider.
     */
    public NativeAdRenderer createRenderer() {
        ConfigProvider configSource = (ConfigProvider) this.storageProvider;
        RendererConfig rendererConfig = configSource.provide();
        Context context = (Context) this.contextProvider.get();
        // adSize, view, webViewHost and session are read from the holders' components fields
        // rather than through get, and the resource set comes from ResourceLoader's source value.
        AdSizeSpec adSizeSpec = ((ServiceComponents) ((ComponentHolder) this.configProvider).components).adSize;
        TinkKeyHelper.requireReturn(adSizeSpec);
        View view = ((ServiceComponents) ((ConsentFactory) this.viewProvider).components).view;
        TinkKeyHelper.requireReturn(view);
        WebViewHost webViewHost = ((ServiceComponents) ((ComponentHolder) this.dataProvider).components).webViewHost;
        SessionInfo sessionInfo = ((ServiceComponents) ((IndexedSupplier) this.sessionProvider).components).session;
        ResourceSet resourceSet = (ResourceSet) ((ResourceLoader) this.clockProvider).source.value;
        TinkKeyHelper.requireReturn(resourceSet);
        AdPresenter presenter = (AdPresenter) this.appProvider.get();
        // The executor provider is passed on as a LazyHandle from EventProvider.lazyOf rather than
        // resolved here, while dispatcherProvider is resolved now to the Executor.
        LazyHandle lazyHandle = EventProvider.lazyOf(((SwitchingProvider2) this.executorProvider));
        Executor executor = (Executor) this.dispatcherProvider.get();
        return new NativeAdRenderer(rendererConfig, context, adSizeSpec, view, webViewHost, sessionInfo, resourceSet, presenter, lazyHandle, executor);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return this.createRenderer();
            default:
                // Values are fetched in the order AdServiceBundle's constructor takes them. Under
                // this kind appProvider yields the AdLoaderState and storageProvider the
                // ReleaseTarget, and so on down to executorProvider, which gives the
                // DispatchRunnable6.
                AdLoaderState loaderState = (AdLoaderState) this.appProvider.get();
                ReleaseTarget releaseTarget = (ReleaseTarget) ((EventProvider) this.storageProvider).get();
                SetWrapper2 setWrapper = (SetWrapper2) this.contextProvider.get();
                AdEventHub eventHub = (AdEventHub) ((EventProvider) this.configProvider).get();
                AdClock clock = (AdClock) this.clockProvider.get();
                AdViewRegistry viewRegistry = (AdViewRegistry) ((EventProvider) this.viewProvider).get();
                TrackingClient trackingClient = (TrackingClient) this.dispatcherProvider.get();
                AdDataStore dataStore = (AdDataStore) this.dataProvider.get();
                AdSessionState sessionState = (AdSessionState) this.sessionProvider.get();
                DispatchRunnable6 dispatchRunnable = (DispatchRunnable6) ((EventProvider) this.executorProvider).get();
                return new AdServiceBundle(loaderState, releaseTarget, setWrapper, eventHub, clock, viewRegistry, trackingClient, dataStore, sessionState, dispatchRunnable);
        }
    }
}
