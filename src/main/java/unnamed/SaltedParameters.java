/*
 * An immutable pair of a key variant and a salt size. create validates the size before building an
 * instance, while equals and hashCode both use the two fields together.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class SaltedParameters extends ParametersBase
{
    public final KeyVariant variant;
    public final int saltSize;
    
    public SaltedParameters(final KeyVariant variant, final int saltSize) {
        this.variant = variant;
        this.saltSize = saltSize;
    }
    
    /**
     * Sizes 8 through 12 inclusive are accepted; 7 or 13 throws GeneralSecurityException. The
     * public constructor does not run this check.
     */
    public static SaltedParameters create(final KeyVariant variant, final int n) throws GeneralSecurityException {
        if (n >= 8 && n <= 12) {
            return new SaltedParameters(variant, n);
        }
        throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
    }
    
    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX reports that an id is required.
        return this.variant != KeyVariant.NO_PREFIX;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SaltedParameters)) {
            return false;
        }
        final SaltedParameters saltedParameters = (SaltedParameters)o;
        // variant is compared by reference, not with equals.
        return saltedParameters.variant == this.variant && saltedParameters.saltSize == this.saltSize;
    }
    
    @Override
    public final int hashCode() {
        // Hashing the class along with the fields keeps these hashes apart from other types built
        // from the same values.
        return Objects.hash(SaltedParameters.class, this.variant, this.saltSize);
    }
    
    @Override
    public final String toString() {
        return "X-AES-GCM Parameters (variant: " + this.variant.name + "salt_size_bytes: " + this.saltSize + ")";
    }
}
