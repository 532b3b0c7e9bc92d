/*
 * Builds one of two six-part service bundles from six injected providers, with kind choosing the
 * bundle type. Each get call reads the providers in order, first to sixth, and constructs a new
 * bundle, so nothing is cached here. Kind 0 yields a ContextServiceBundle, and any other kind
 * yields a ServiceBundle2.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory13 implements Provider2 {
    public final DependencyProvider2 firstProvider;
    public final DependencyProvider2 secondProvider;
    public final DependencyProvider2 thirdProvider;
    public final DependencyProvider2 fourthProvider;
    public final DependencyProvider2 fifthProvider;
    public final DependencyProvider2 sixthProvider;
    public final int kind;

    /**
     * fifth and sixth must be EventProvider instances; all six are stored under the common
     * DependencyProvider2 type and cast back to concrete types in get.
     */
    public ServiceFactory13(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth, EventProvider fifth, EventProvider sixth, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Each provider is cast to the concrete type that kind 0 expects, so a provider of
                // another type throws ClassCastException here.
                Context context = ((ContextProvider2) firstProvider).provide();
                NetworkFactory o = ((SignalsHolder) secondProvider).provide();
                VersionInfo versionInfo = ((TimeSourceProvider) thirdProvider).provide();
                ContextProvider contextProvider = ((ContextProviderModule) fourthProvider).get();
                ServiceManager appRepository7 = (ServiceManager) fifthProvider.get();
                DeviceInfo networkUtils = (DeviceInfo) sixthProvider.get();
                return new ContextServiceBundle(context, o, versionInfo, contextProvider, appRepository7, networkUtils);
            default:
                LongPressHandlerProvider videoSurface = (LongPressHandlerProvider) firstProvider.get();
                // Some values are read straight from provider fields (value, argument) rather than
                // through get, so those objects must already hold them when get runs.
                ConfigSnapshot videoUi = ((AdRequestModule) ((ObserverFactory) secondProvider).value).provide();
                ModuleInfo2 videoTrack = (ModuleInfo2) ((ClockHolder2) thirdProvider).value;
                SetHolder videoTrackSelector = (SetHolder) ((DelegatingSupplier) fourthProvider).argument;
                TaskTracker loadControl = (TaskTracker) ((EventProvider) fifthProvider).get();
                AdapterResponseInfoCollector lifecycleHandler = (AdapterResponseInfoCollector) ((EventProvider) sixthProvider).get();
                return new ServiceBundle2(videoSurface, videoUi, videoTrack, videoTrackSelector, loadControl, lifecycleHandler);
        }

    }
}
