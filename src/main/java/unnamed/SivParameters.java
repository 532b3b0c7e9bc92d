/*
 * Describes AES-GCM-SIV keys by key size and output variant. SivKeyBuilder checks key bytes
 * against keySize and the id requirement against hasIdRequirement. Equality compares both fields,
 * and the hash mixes the same two fields, so equal parameters always hash alike.
 */
package unnamed;

import java.util.Objects;

/** AES-GCM-SIV key parameters: the AES key size (16 or 32 bytes) and the output variant. */
public final class SivParameters extends ParametersBase {
    public final int keySize;
    public final KeyVariant variant;

    public SivParameters(int keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant but NO_PREFIX requires a key id, which the builder passes on to the output
        // prefix.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof SivParameters)) {
            return false;
        }
        SivParameters that = (SivParameters) object;
        return that.keySize == this.keySize && that.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(SivParameters.class, this.keySize, this.variant);
    }

    @Override
    public final String toString() {
        return "AesGcmSiv Parameters (variant: " + this.variant + ", " + this.keySize + "-byte key)";
    }
}
