package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds the parameters of an HMAC key (HmacKeyData), after Tink's HmacParameters.Builder: the
 * key and tag sizes in bytes, the hash function and the output prefix variant (no prefix unless
 * set). build refuses what Tink refuses: a value left unset, a key under 16 bytes, a tag under 10
 * bytes or longer than the hash gives.
 */
public final class HmacKeyBuilder {
    public Integer keySize;
    public Integer tagSize;
    public AesCtrHmacParams.HashType hashType;
    public KeyVariant variant = KeyVariant.NO_PREFIX;

    /** defaults: the callers' mask of left-out arguments (none are left out). */
    public HmacKeyBuilder(int defaults) {
    }

    /** The ad SDK's signing key that ProviderBackedTask registers: its key material, the app's package, the SDK's version and the token. */
    public KeyMaterial keyMaterial;
    public String packageName;
    public SdkVersionMessage sdkVersion;
    public String token;

    public HmacKeyBuilder(KeyMaterial keyMaterial, String packageName, SdkVersionMessage sdkVersion, String token) {
        this.keyMaterial = keyMaterial;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.token = token;
    }

    /** A home screen read back from the cache under this name (ActionDispatcher6 26): its sections, header, sub-header and (account, text) pairs. */
    public java.util.List sections;
    public String header;
    public String subHeader;
    public Object pairs;

    public HmacKeyBuilder(java.util.List sections, String header, String subHeader, Object pairs) {
        this.sections = sections;
        this.header = header;
        this.subHeader = subHeader;
        this.pairs = pairs;
    }

    public final void setKeySize(int keySizeBytes) {
        this.keySize = keySizeBytes;
    }

    public final void setKeySizeBytes(int keySizeBytes) {
        setKeySize(keySizeBytes);
    }

    public final void setTagSize(int tagSizeBytes) {
        this.tagSize = tagSizeBytes;
    }

    public final void setTagSizeBytes(int tagSizeBytes) {
        setTagSize(tagSizeBytes);
    }

    public final HmacKeyData build() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("key size is not set");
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
        if (keySize < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + keySize + "; must be at least 16 bytes");
        }
        if (tagSize < 10) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + tagSize + "; must be at least 10 bytes");
        }
        int maxTagSize = maxTagSize(hashType);
        if (tagSize > maxTagSize) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + tagSize + "; can be at most " + maxTagSize
                    + " bytes for " + hashType);
        }
        return new HmacKeyData(keySize, tagSize, variant, hashType);
    }

    /** The digest length of the hash, the longest tag it can give. */
    static int maxTagSize(AesCtrHmacParams.HashType hashType) {
        switch (hashType) {
            case SHA1:
                return 20;
            case SHA224:
                return 28;
            case SHA256:
                return 32;
            case SHA384:
                return 48;
            default:
                return 64;
        }
    }
}
