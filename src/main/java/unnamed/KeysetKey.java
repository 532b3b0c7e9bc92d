package unnamed;

/**
 * Parameters of a KMS envelope AEAD key: the URI of the key-encryption key in the KMS, the
 * parameters of the data-encryption keys made for each message, and the output prefix variant.
 */
public final class KeysetKey extends Gate {
    public final String typeUrl;
    public final Gate keyFormat;
    public final KeyVariant variant;

    public KeysetKey(String typeUrl, Gate keyFormat, KeyVariant variant) {
        this.typeUrl = typeUrl;
        this.keyFormat = keyFormat;
        this.variant = variant;
    }

    /** A key with a TINK prefix needs an id; a NO_PREFIX key does not. */
    @Override
    public boolean isOpen() {
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeysetKey)) {
            return false;
        }
        KeysetKey that = (KeysetKey) other;
        return this.typeUrl.equals(that.typeUrl) && this.keyFormat.equals(that.keyFormat) && this.variant == that.variant;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(KeysetKey.class, this.typeUrl, this.keyFormat, this.variant);
    }

    @Override
    public String toString() {
        return "LegacyKmsEnvelopeAead Parameters (kekUri: " + this.typeUrl + ", dekParametersForNewKeys: " + this.keyFormat + ", variant: " + this.variant + ")";
    }
}
