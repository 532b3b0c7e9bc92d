package unnamed;

/**
 * What the ad graph's RTB binding (MultiSupplier kind 2) is built from: the provider of the request
 * policy and the map provider of the per-component codes (AppComponent hands it the request
 * provider and the SIGNALS/RENDERER map); the binding wraps both into one code-mapping listener.
 */
public final class ListenerModule {
    public final EventProvider policyProvider;
    public final MapProvider codesProvider;

    public ListenerModule(EventProvider policyProvider, MapProvider codesProvider) {
        this.policyProvider = policyProvider;
        this.codesProvider = codesProvider;
    }
}
