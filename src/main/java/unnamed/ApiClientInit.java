package unnamed;

/**
 * Builds a provider's portal client when its lazy value is first read: kind 2 at the provider's
 * start, kind 19 after a release (the next use starts a fresh session).
 */
public final class ApiClientInit implements Action<PortalApiClient> {
    public final int kind;
    public final StreamCatalogProvider provider;

    public ApiClientInit(int kind, StreamCatalogProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final PortalApiClient invoke() {
        return provider.buildRequest();
    }
}
