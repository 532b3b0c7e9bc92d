/*
 * Keeps a static enabled flag and a cache held in a SynchronizedLazyImpl that is fed by
 * DefaultValueSupplier2(1).
 */
package unnamed;

public final class SharedState {
    public static final SynchronizedLazyImpl cache;

    public static boolean enabled;

    static {
        DefaultValueSupplier2 supplier = new DefaultValueSupplier2(1);
        cache = new SynchronizedLazyImpl(supplier);
    }
}
