package unnamed;

/**
 * Parameters of an HMAC key (after Tink's HmacParameters): the key size in bytes, the tag size in
 * bytes, the output prefix variant and the hash function. ScopedRequest holds them for
 * its key; MiscUtil writes them into the key's proto and KeyFactory2 draws a random key of keySize.
 */
public final class HmacKeyData extends Gate {
    public final int keySize;
    public final int tagSizeBytes;
    public final KeyVariant variant;
    public final AesCtrHmacParams.HashType hashType;

    public HmacKeyData(int keySize, int tagSize, KeyVariant variant, AesCtrHmacParams.HashType hashType) {
        this.keySize = keySize;
        this.tagSizeBytes = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }

    /** A key of these parameters needs an id unless its variant adds no prefix. */
    @Override
    public boolean isOpen() {
        return variant != KeyVariant.NO_PREFIX;
    }
}
