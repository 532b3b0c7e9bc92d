/*
 * Holds one value, which may be null, and hands it back unchanged from both L() and get().
 */
package unnamed;

public final class OptionalValue implements BindingSupplier, LazyBinding, DependencyProvider2 {
    /**
     * The shared holder of null, which ofNullable returns for every null input.
     */
    public static final OptionalValue EMPTY = new OptionalValue(null);
    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue of(Object instance) {
        // The instance passes through DependencyProvider2.requireNonNull before wrapping.
        // ofNullable is the path meant for null.
        DependencyProvider2.requireNonNull(instance, "instance cannot be null");
        return new OptionalValue(instance);
    }

    public static OptionalValue ofNullable(Object instance) {
        if (instance == null) return EMPTY;
        return new OptionalValue(instance);
    }

    @Override
    public final Object L() {
        return value;
    }

    /** As a provider of the graph (ServiceFactory3 asks it so): the bound value. */
    @Override
    public final Object get() {
        return value;
    }
}
