/*
 * Supplies the fixed AdFormat.AD_LOADER value to any caller through the Provider2 interface.
 */
package unnamed;

public final class AdLoaderFormatProvider implements Provider2 {
    @Override
    public final Object get() {
        return AdFormat.AD_LOADER;
    }
}
