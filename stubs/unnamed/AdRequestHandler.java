package unnamed;

/**
 * A stand-in for the ad SDK's internals: the ad request handler ServiceFactory10 kind 3 builds. It
 * holds its executors, the remote client and the source supplier; no request is ever sent.
 */
public final class AdRequestHandler {
    public final ListeningExecutor primary;
    public final ListeningExecutor fallback;
    public final RemoteAdRequestClient client;
    public final ValueSupplier2 sourceSupplier;

    public AdRequestHandler(ListeningExecutor primary, ListeningExecutor fallback, RemoteAdRequestClient client, ValueSupplier2 sourceSupplier) {
        this.primary = primary;
        this.fallback = fallback;
        this.client = client;
        this.sourceSupplier = sourceSupplier;
    }
}
