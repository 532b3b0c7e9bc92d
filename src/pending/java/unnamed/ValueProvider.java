package unnamed;

/**
 * provide returns a ListenableFuture2 from listener and factory; get returns Object.
 */
public interface ValueProvider {
    ListenableFuture2 provide(ListenerAdapter listener, RequestFactory2 factory);

    Object get();
}
