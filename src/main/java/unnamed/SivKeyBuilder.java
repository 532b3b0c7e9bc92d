package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds an AES-GCM-SIV key (after Tink's AesGcmSivKey.Builder): checks the key bytes against the
 * parameters' key size and the id requirement against the variant, and works out the output prefix.
 */
public final class SivKeyBuilder {
    public SivParameters parameters;
    public SecretKeyBytes keyBytes;
    public Integer idRequirement;

    public SivKey build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySize != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (parameters.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!parameters.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new SivKey(parameters, keyBytes, AesCmacKeyBuilder.outputPrefix(parameters.variant, idRequirement), idRequirement);
    }
}
