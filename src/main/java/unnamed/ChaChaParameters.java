/*
 * Describes ChaCha20-Poly1305 key parameters by variant alone, so equality, hashing and the id
 * requirement all follow from that one field.
 */
package unnamed;

import java.util.Objects;

/** ChaCha20-Poly1305 key parameters: only the output variant (the key is always 32 bytes). */
public final class ChaChaParameters extends ParametersBase {
    public final KeyVariant variant;

    public ChaChaParameters(KeyVariant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // NO_PREFIX keys carry no id and every other variant needs one, matching
        // ChaChaKey.create's checks.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof ChaChaParameters && ((ChaChaParameters) object).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaChaParameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
    }
}
