package unnamed;

import java.util.Objects;

/**
 * Parameters of an AES-CTR-HMAC AEAD key (after Tink's AesCtrHmacAeadParameters): the AES and HMAC
 * key sizes, the IV and tag sizes in bytes, the HMAC hash and the output prefix variant. Made by
 * AesCtrHmacParamsBuilder.
 */
public final class AesCtrHmacParams extends ParametersBase {
    /** The hash of the HMAC. */
    public enum HashType {
        SHA1, SHA224, SHA256, SHA384, SHA512
    }

    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final HashType hashType;
    public final KeyVariant variant;

    public AesCtrHmacParams(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, HashType hashType, KeyVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesCtrHmacParams)) {
            return false;
        }
        AesCtrHmacParams that = (AesCtrHmacParams) other;
        return that.aesKeySize == aesKeySize && that.hmacKeySize == hmacKeySize && that.ivSize == ivSize
                && that.tagSize == tagSize && that.hashType == hashType && that.variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesCtrHmacParams.class, aesKeySize, hmacKeySize, ivSize, tagSize, hashType, variant);
    }
}
