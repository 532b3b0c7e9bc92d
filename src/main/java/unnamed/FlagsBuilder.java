/*
 * Builds AesCmacParams from the default instance it hands to BaseHolder, and also serves as a
 * SessionProvider.
 */
package unnamed;

/** The builder of AesCmacParams. */
public final class FlagsBuilder extends BaseHolder<AesCmacParams, FlagsBuilder> implements SessionProvider {
    public FlagsBuilder(AesCmacParams defaultInstance) {
        super(defaultInstance);
    }
}
