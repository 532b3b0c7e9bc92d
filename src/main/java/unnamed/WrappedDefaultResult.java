/*
 * Binds BaseHolder to ConfigMessage11; its constructor only hands the given default instance to
 * BaseHolder.
 */
package unnamed;

/** The builder of ConfigMessage11. */
public final class WrappedDefaultResult extends BaseHolder<ConfigMessage11, WrappedDefaultResult> implements SessionProvider {
    public WrappedDefaultResult(ConfigMessage11 defaultInstance) {
        super(defaultInstance);
    }
}
