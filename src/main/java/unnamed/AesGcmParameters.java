/*
 * Value object for AES-GCM key parameters: a key size and a key variant, both compared in equals
 * and hashed together; the 12-byte IV and 16-byte tag are fixed, appearing only as constants in
 * hashCode and toString.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmParameters extends ParametersBase {
    public final int keySize;
    public final KeyVariant variant;

    public AesGcmParameters(int keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only NO_PREFIX is exempt from needing a key id; any other variant, null included,
        // returns true.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AesGcmParameters) {
            AesGcmParameters aesGcmParameters = (AesGcmParameters) object;
            if (aesGcmParameters.keySize == this.keySize && aesGcmParameters.variant == this.variant) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesGcmParameters.class, Integer.valueOf(this.keySize), 12, 16, this.variant);
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(StringBuilders.builderOf("AesGcm Parameters (variant: ", String.valueOf(this.variant), ", 12-byte IV, 16-byte tag, and "), this.keySize, "-byte key)");
    }
}
