package unnamed;

/**
 * provide returns a Future2 from listener and factory; get returns Object.
 */
public interface ValueProvider {
    Future2 provide(ListenerAdapter listener, RequestFactory2 factory);

    Object get();
}
