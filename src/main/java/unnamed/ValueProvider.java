package unnamed;

/**
 * provide returns a ListenableFuture2 from listener and factory; get returns Object.
 */
public interface ValueProvider {
    ListenableFuture2 provide(ListenerAdapter listener, RequestFactory2 factory);

    Object get();

    /** The bound value, read as a label supplier reads it (PlayerKeyHandler's option labels). */
    default Object invoke() {
        return get();
    }

    /** The graph's binding of an instance that its builder hands in; the instance may not be null. */
    static ValueProvider of(Object value) {
        DependencyProvider2.requireNonNull(value, "instance");
        return new InstanceValue(value);
    }

    /** The graph's binding of an instance that its builder may leave out (null). */
    static ValueProvider ofNullable(Object value) {
        return new InstanceValue(value);
    }
}
