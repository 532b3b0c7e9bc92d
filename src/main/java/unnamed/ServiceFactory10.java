/*
 * Builds one of six objects from two injected providers, with the integer kind choosing which one.
 * The constructors only store the providers and the kind, and all construction happens inside
 * get() at each call. Each branch casts the two providers to the concrete types that its product
 * needs. A provider that does not match the chosen kind fails with a ClassCastException when get()
 * runs, not when the object is built.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory10 implements Provider2 {
    /**
     * Chooses the branch in get(). Values 0 to 4 select a specific product, and every other value
     * falls through to the BackgroundWorker branch.
     */
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;

    /**
     * With this form, kind is fixed at 4, so get() yields a CachingProvider whose configuration
     * comes from first and whose tracking client comes from second.
     */
    public ServiceFactory10(Provider2 first, Provider2 second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order is reversed: the provider stored as second comes before the one stored
     * as first. Swapping the arguments would swap the dependencies and break the casts in get().
     */
    public ServiceFactory10(Provider2 secondProvider, Provider2 firstProvider, int kind) {
        this.kind = kind;
        second = secondProvider;
        first = firstProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider2 first = this.first;
        Provider2 second = this.second;
        switch (kind) {
            case 0:
                {
                    // Case 0 does not call get() on second. Second must be an InstanceValue, and
                    // its stored value is used directly as the ServiceConfig.
                    ServiceConfig serviceConfig = (ServiceConfig) ((InstanceValue) second).value;
                    Object state = first.get();
                    return new Session2(serviceConfig, (SessionState3) state);
                }
            case 1:
                {
                    ServiceConfig serviceConfig = (ServiceConfig) second.get();
                    AuthService authService = (AuthService) first.get();
                    return new AppConfig2(serviceConfig, authService);
                }
            case 2:
                {
                    EventHandler2 handler = (EventHandler2) ((SchedulerHolder) second).create();
                    Dependency dependency = (Dependency) first.get();
                    return new EventBinding(handler, dependency);
                }
            case 3:
                {
                    ListeningExecutor primaryOrigin = DefaultAuthority.primary;
                    NullChecks.require(primaryOrigin);
                    ListeningExecutor fallbackOrigin = DefaultAuthority.fallback;
                    NullChecks.require(fallbackOrigin);
                    // Second must be a ProviderFactory7 whose context provider supplies the
                    // Context. The remote client runs on the same fallback executor that is handed
                    // to the handler.
                    Context context = (Context) ((ProviderFactory7) second).contextProvider.get();
                    RemoteAdRequestClient remoteAdRequestClient = new RemoteAdRequestClient(context, fallbackOrigin);
                    // First is passed on as a supplier instead of being resolved here.
                    ValueSupplier2 sourceSupplier = Provider2.of((SourceProvider) first);
                    return new AdRequestHandler(primaryOrigin, fallbackOrigin, remoteAdRequestClient, sourceSupplier);
                }
            case 4:
                {
                    ListeningExecutor fallbackOrigin = DefaultAuthority.fallback;
                    NullChecks.require(fallbackOrigin);
                    // The delegate and the cache share the fallback executor. The cache duration
                    // is read from LongFlags.duration on every get().
                    ServiceDelegateWrapper delegate = new ServiceDelegateWrapper(fallbackOrigin);
                    ServiceConfig serviceConfig = (ServiceConfig) first.get();
                    NullChecks.require(fallbackOrigin);
                    TrackingClient trackingClient = (TrackingClient) second.get();
                    return new CachingProvider(delegate, LongFlags.duration.value(), serviceConfig, fallbackOrigin, trackingClient);
                }
            // Any kind other than 0 to 4 builds a BackgroundWorker.
            default:
                {
                    Context context = ((ContextProvider2) second).getContext();
                    EventLogger eventLogger = (EventLogger) first.get();
                    return new BackgroundWorker(context, eventLogger);
                }
        }
    }
}
