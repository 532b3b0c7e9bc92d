package unnamed;

/**
 * The instance binding of the component graphs: it gives the value that the graph's builder
 * handed in (ValueProvider.of, ofNullable). It makes no request.
 */
public final class InstanceValue implements ValueProvider, Provider2 {
    public final Object value;

    public InstanceValue(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public ListenableFuture2 provide(ListenerAdapter listener, RequestFactory2 factory) {
        throw new UnsupportedOperationException("a bound instance makes no request");
    }
}
