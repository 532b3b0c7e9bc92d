package unnamed;

public final class SharedState {
    public static final LazyValue2 cache;

    public static boolean enabled;

    static {
        DefaultValueSupplier2 supplier = new DefaultValueSupplier2(1);
        cache = new LazyValue2(supplier);
    }
}
