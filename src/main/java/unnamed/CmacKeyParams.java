package unnamed;

import java.util.Objects;

/**
 * Parameters of an AES-CMAC key (after Tink's AesCmacParameters): the AES key size in bytes, the
 * tag size in bytes and the output prefix variant. Made by AesCmacParamsBuilder.
 */
public final class CmacKeyParams extends Gate {
    public final int keySize;
    public final int tagSize;
    public final KeyVariant variant;

    public CmacKeyParams(int keySize, int tagSize, KeyVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    /** A key of these parameters needs an id unless its variant adds no prefix. */
    @Override
    public boolean isOpen() {
        return variant != KeyVariant.NO_PREFIX;
    }

    /** The length of a MAC: the tag plus the prefix of a prefixed variant. */
    public int getTotalTagSize() {
        return variant == KeyVariant.NO_PREFIX ? tagSize : tagSize + 5;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CmacKeyParams)) {
            return false;
        }
        CmacKeyParams that = (CmacKeyParams) other;
        return that.keySize == keySize && that.tagSize == tagSize && that.variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(CmacKeyParams.class, keySize, tagSize, variant);
    }

    @Override
    public String toString() {
        return "AES-CMAC Parameters (variant: " + variant + ", " + tagSize + "-byte tags, and " + keySize + "-byte key)";
    }
}
