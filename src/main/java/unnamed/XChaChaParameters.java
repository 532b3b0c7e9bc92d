/*
 * A value object for XChaCha20-Poly1305 parameters whose only state is the variant; equality,
 * hashing and text all follow from it.
 */
package unnamed;

import java.util.Objects;

/** XChaCha20-Poly1305 key parameters (after Tink's XChaCha20Poly1305Parameters): only the output variant. */
public final class XChaChaParameters extends ParametersBase {
    public final KeyVariant variant;

    public XChaChaParameters(KeyVariant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX, a null one included, needs an id requirement.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof XChaChaParameters && ((XChaChaParameters) object).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashing the class together with the variant stays consistent with equals, which compares
        // only the variant.
        return Objects.hash(XChaChaParameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return "XChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
    }
}
