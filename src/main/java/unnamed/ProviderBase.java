package unnamed;

/** Base of the providers that are built around one source: a factory, a value or nothing yet. */
public abstract class ProviderBase implements Provider2 {
    public Object source;

    protected ProviderBase(Object source) {
        this.source = source;
    }

    /** The value of a source: a provider's or supplier's value, else the source itself. */
    public static Object valueOf(Object source) {
        if (source instanceof Provider2) {
            return ((Provider2) source).get();
        }
        if (source instanceof ValueSupplier2) {
            return ((ValueSupplier2) source).supplyValue();
        }
        return source;
    }
}
