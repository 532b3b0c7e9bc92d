package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept.
 */
public final class EventModule extends EventProvider {

    public EventModule(Object module) {
        super(module);
    }

    /** The context binding SessionFactory3 reads: the value it gives, held in a ContextProvider unless it is one. */
    public ContextProvider contextProvider() {
        Object value = get();
        return value instanceof ContextProvider ? (ContextProvider) value : new ContextProvider(value);
    }
}
