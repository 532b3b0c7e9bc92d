package unnamed;

/**
 * Told on the main thread how the lookup of a server's host name ended (DispatchLambda kind 8:
 * the name resolved, or it did not).
 */
public interface HostLookupListener {
    void onResolved();

    void onUnresolved();
}
