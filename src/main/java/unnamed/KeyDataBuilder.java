package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds an HMAC key, a ScopedRequest (after Tink's HmacKey.Builder): checks the key bytes against
 * the parameters (key) and the id requirement (variant) against the parameters' variant, and works
 * out the output prefix.
 */
public final class KeyDataBuilder {
    public HmacKeyData key;
    public SecretKeyBytes keyBytes;
    public Integer variant;

    public ScopedRequest build() throws GeneralSecurityException {
        if (key == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (key.keySize != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (key.isOpen() && variant == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!key.isOpen() && variant != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        Bytes prefix = Bytes.copyFrom(AesCmacKeyBuilder.outputPrefix(key.variant, variant).toByteArray());
        return new ScopedRequest(key, RequestOptions.copyOf(keyBytes.toByteArray()), prefix, variant);
    }
}
