/*
 * Gathers the parameters, the two key materials and an optional id, and checks them against each
 * other. Then it builds a ParsedAeadKey whose output prefix comes from
 * AesCmacKeyBuilder.outputPrefix. The checks run in order: parameters, key material, AES size,
 * HMAC size, then the presence of the id.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds a ParsedAeadKey (after Tink's AesCtrHmacAeadKey.Builder): the key bytes must match the
 * parameters' sizes, and an id is required exactly when the variant adds a prefix.
 */
public final class AesCtrHmacKeyBuilder {
    public AesCtrHmacParams params;
    public SecretKeyBytes aesKeyBytes;
    public SecretKeyBytes hmacKeyBytes;
    /**
     * Null stands for no id; hasIdRequirement is true for every variant except NO_PREFIX.
     */
    public Integer idRequirement;

    public ParsedAeadKey build() throws GeneralSecurityException {
        if (params == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        if (aesKeyBytes == null || hmacKeyBytes == null) {
            throw new GeneralSecurityException("Cannot build without key material");
        }
        if (params.aesKeySize != aesKeyBytes.size()) {
            throw new GeneralSecurityException("AES key size mismatch");
        }
        if (params.hmacKeySize != hmacKeyBytes.size()) {
            throw new GeneralSecurityException("HMAC key size mismatch");
        }
        if (params.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!params.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // A TINK variant with id 5 gives the prefix bytes 01 00 00 00 05; NO_PREFIX gives an empty
        // prefix and a null id.
        return new ParsedAeadKey(params, aesKeyBytes, hmacKeyBytes, AesCmacKeyBuilder.outputPrefix(params.variant, idRequirement), idRequirement);
    }
}
