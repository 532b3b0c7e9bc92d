package unnamed;

import java.security.GeneralSecurityException;

/**
 * A key that names its AEAD in a remote KMS by URI (after Tink's LegacyKmsAeadKey): its
 * parameters, the output prefix and the id requirement. KmsAeadKeys registers its class.
 */
public final class LegacyKmsAeadKey extends KeyBase {
    public final LegacyKmsAeadParameters parameters;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    private LegacyKmsAeadKey(LegacyKmsAeadParameters parameters, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /** TINK keys need an id (prefix 0x01 and the id), RAW keys take none (no prefix). */
    public static LegacyKmsAeadKey create(LegacyKmsAeadParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        if (parameters.variant == KeyVariant.TINK) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
        } else if (parameters.variant == KeyVariant.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
        } else {
            throw new GeneralSecurityException("Unknown Variant: " + parameters.variant);
        }
        return new LegacyKmsAeadKey(parameters, AesCmacKeyBuilder.outputPrefix(parameters.variant, idRequirement), idRequirement);
    }
}
