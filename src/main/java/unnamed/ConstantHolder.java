/*
 * Exposes one static converter, a SynchronizedLazyImpl over ValueSupplier(2).
 */
package unnamed;

public final class ConstantHolder {
    public static final SynchronizedLazyImpl converter = new SynchronizedLazyImpl<>(new ValueSupplier(2));
}
