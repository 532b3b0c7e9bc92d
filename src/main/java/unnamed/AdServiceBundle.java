/*
 * Groups ten collaborators of one ad into a single immutable holder, so callers pass one object
 * instead of ten arguments. The constructor stores each argument as given, in field order, and
 * checks none of them for null.
 */
package unnamed;

/** Stand-in for the ad SDK's internals: the services one ad's graph hands together to its parts (ServiceFactory5 kind 1). */
public final class AdServiceBundle {
    public final AdLoaderState loaderState;
    public final ReleaseTarget releaseTarget;
    public final SetWrapper2 bindings;
    public final AdEventHub eventHub;
    public final AdClock clock;
    public final AdViewRegistry viewRegistry;
    public final TrackingClient trackingClient;
    public final AdDataStore dataStore;
    public final AdSessionState sessionState;
    public final DispatchRunnable6 dispatcher;

    /**
     * The arguments follow the field order. Every parameter has a different type, so two swapped
     * arguments fail to compile, but a call site gives no other clue to the order.
     */
    public AdServiceBundle(AdLoaderState loaderState, ReleaseTarget releaseTarget, SetWrapper2 bindings, AdEventHub eventHub, AdClock clock, AdViewRegistry viewRegistry, TrackingClient trackingClient, AdDataStore dataStore, AdSessionState sessionState, DispatchRunnable6 dispatcher) {
        this.loaderState = loaderState;
        this.releaseTarget = releaseTarget;
        this.bindings = bindings;
        this.eventHub = eventHub;
        this.clock = clock;
        this.viewRegistry = viewRegistry;
        this.trackingClient = trackingClient;
        this.dataStore = dataStore;
        this.sessionState = sessionState;
        this.dispatcher = dispatcher;
    }
}
