package unnamed;

/**
 * A provider of one dependency, read as a provider or as a supplier. Implementations answer under
 * {@code get} or {@code create}; each name answers through the other one.
 */
public interface DependencyProvider2 extends ValueSupplier2 {

    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }

    @Override
    default Object supplyValue() {
        return get();
    }

    static Object requireNonNull(Object value, String what) {
        if (value == null) {
            throw new NullPointerException(what + " must not be null");
        }
        return value;
    }

    /** A value that a module provides may not be null. */
    static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
