package unnamed;

/**
 * Holds a single pending load; the first ensureLoaded call creates it and later calls reuse it.
 */
public final class DeferredLoader {
    public ListenableFuture2 loader;
    public final FutureSource host;

    public DeferredLoader(FutureSource host) {
        this.host = host;
    }

    public void ensureLoaded() {
        // Only the first call creates the future and registers listeners; later calls do nothing
        // while loader is set.
        if (loader == null) {
            SettableValueFuture future = new SettableValueFuture();
            this.loader = future;
            // Both callbacks get the same future that was just stored in loader.
            host.getHandle().addListener(new ResultCallback(7, future), new w0(8, future));
        }
    }
}
