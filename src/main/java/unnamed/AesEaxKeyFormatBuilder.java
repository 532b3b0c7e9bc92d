/*
 * Builder for AesEaxKeyFormat: a BaseHolder seeded with the default instance, adding nothing of
 * its own.
 */
package unnamed;

/** The builder of AesEaxKeyFormat. */
public final class AesEaxKeyFormatBuilder extends BaseHolder<AesEaxKeyFormat, AesEaxKeyFormatBuilder> implements SessionProvider {
    public AesEaxKeyFormatBuilder(AesEaxKeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
