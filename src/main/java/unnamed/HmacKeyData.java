package unnamed;

/**
 * Parameters of an HMAC key (after Tink's HmacParameters): the key size in bytes, the tag size in
 * bytes (b), the output prefix variant (c) and the hash function (d). ScopedRequest holds them for
 * its key; MiscUtil writes them into the key's proto and KeyFactory2 draws a random key of keySize.
 */
public final class HmacKeyData extends Gate {
    public final int keySize;
    public final int b;
    public final KeyVariant c;
    public final AesCtrHmacParams.HashType d;

    public HmacKeyData(int keySize, int tagSize, KeyVariant variant, AesCtrHmacParams.HashType hashType) {
        this.keySize = keySize;
        this.b = tagSize;
        this.c = variant;
        this.d = hashType;
    }

    /** A key of these parameters needs an id unless its variant adds no prefix. */
    @Override
    public boolean isOpen() {
        return c != KeyVariant.NO_PREFIX;
    }
}
