package unnamed;

/**
 * The scoped binding of the component graphs: it computes its source's value on first use and then
 * keeps it. The static methods wrap a factory (or a value) into one.
 */
public class EventProvider extends MemoProvider implements LazyHandle, LazyProvider, CachedBinding {

    public EventProvider(Object source) {
        super(0, source);
    }

    /** The value, as the ad SDK's suppliers (CachedBinding) ask for it (ComponentGraph's ServiceSupplier). */
    @Override
    public Object L() {
        return get();
    }

    public static EventProvider singleton(Object source) {
        DependencyProvider2.requireNonNull(source, "provider");
        if (source instanceof EventProvider) {
            return (EventProvider) source;
        }
        return new EventProvider(source);
    }

    public static EventProvider create(Object source) {
        return singleton(source);
    }

    public static EventProvider of(Object source) {
        return singleton(source);
    }

    public static EventProvider memoize(Object source) {
        return singleton(source);
    }

    public static EventProvider wrap(Object source) {
        return singleton(source);
    }

    public static EventProvider lazy(Object source) {
        return singleton(source);
    }

    public static EventProvider lazyOf(Object source) {
        return singleton(source);
    }

    @Override
    public Object get() {
        return super.get();
    }

    @Override
    public Object create() {
        return super.get();
    }

    @Override
    public Object supplyValue() {
        return super.get();
    }
}
