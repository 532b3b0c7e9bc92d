/*
 * Builder for AesCmacKeyFormat messages, seeded with the default instance and adding nothing to
 * BaseHolder.
 */
package unnamed;

/** The builder of AesCmacKeyFormat. */
public final class AesCmacKeyFormatBuilder extends BaseHolder<AesCmacKeyFormat, AesCmacKeyFormatBuilder> implements SessionProvider {
    public AesCmacKeyFormatBuilder(AesCmacKeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
