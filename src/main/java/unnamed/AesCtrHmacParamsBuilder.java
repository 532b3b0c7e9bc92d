/*
 * Collects the six settings of an AES-CTR-HMAC key and builds AesCtrHmacParams from them. build
 * throws for the first unset field in this order: AES key, HMAC key, IV, tag, hash, variant. Only
 * then does it compare the tag with the largest size allowed by HmacKeyBuilder.maxTagSize for the
 * chosen hash. The fields are public, so assigning them directly bypasses the setter checks but
 * not build's checks.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Builds AesCtrHmacParams (after Tink's AesCtrHmacAeadParameters.Builder): each size is checked as
 * it is set, the tag size against the hash when built; the variant defaults to NO_PREFIX.
 */
public final class AesCtrHmacParamsBuilder {
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer ivSize;
    public Integer tagSize;
    public AesCtrHmacParams.HashType hashType;
    public KeyVariant variant = KeyVariant.NO_PREFIX;

    public void setAesKeySize(int size) throws GeneralSecurityException {
        // Sizes are in bytes: 16, 24 or 32, which is AES-128, AES-192 or AES-256.
        if (size != 16 && size != 24 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
        }
        this.aesKeySize = size;
    }

    public void setHmacKeySize(int size) throws GeneralSecurityException {
        // There is only a lower bound; a 64-byte HMAC key is accepted.
        if (size < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", size));
        }
        this.hmacKeySize = size;
    }

    public void setIvSize(int size) throws GeneralSecurityException {
        // The bounds are inclusive, so 12 through 16 bytes are allowed.
        if (size < 12 || size > 16) {
            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", size));
        }
        this.ivSize = size;
    }

    public void setTagSize(int size) throws GeneralSecurityException {
        // Only the lower bound is checked here, because the upper bound depends on the hash and
        // must wait until build.
        if (size < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", size));
        }
        this.tagSize = size;
    }

    public AesCtrHmacParams build() throws GeneralSecurityException {
        if (aesKeySize == null) {
            throw new GeneralSecurityException("AES key size is not set");
        }
        if (hmacKeySize == null) {
            throw new GeneralSecurityException("HMAC key size is not set");
        }
        if (ivSize == null) {
            throw new GeneralSecurityException("iv size is not set");
        }
        if (tagSize == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (hashType == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        // A tag that passed setTagSize can still fail here once the hash is known.
        int maxTagSize = HmacKeyBuilder.maxTagSize(hashType);
        if (tagSize > maxTagSize) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + tagSize + "; can be at most " + maxTagSize + " bytes for " + hashType);
        }
        return new AesCtrHmacParams(aesKeySize, hmacKeySize, ivSize, tagSize, hashType, variant);
    }
}
