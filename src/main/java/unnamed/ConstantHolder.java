package unnamed;

public final class ConstantHolder {
    /**
     * Single shared instance, created once when this class is initialized.
     */
    public static final LazyValue2 converter = new LazyValue2<>(new ValueSupplier(2));
}
