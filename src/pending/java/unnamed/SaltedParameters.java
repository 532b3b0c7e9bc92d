package unnamed;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class SaltedParameters extends ud9
{
    public final ee9 variant;
    public final int saltSize;
    
    public SaltedParameters(final ee9 variant, final int saltSize) {
        this.variant = variant;
        this.saltSize = saltSize;
    }
    
    public static SaltedParameters create(final ee9 ee9, final int n) throws GeneralSecurityException {
        // Accepts 8 to 12 bytes inclusive; 7 or 13 goes to the error path.
        if (n >= 8 && n <= 12) {
            return new SaltedParameters(ee9, n);
        }
        SecurityErrors.raise("Salt size must be between 8 and 12 bytes");
        return null;
    }
    
    @Override
    public final boolean a() {
        return this.variant != ee9.g;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SaltedParameters)) {
            return false;
        }
        final SaltedParameters saltedParameters = (SaltedParameters)o;
        // Variants are compared by identity.
        return saltedParameters.variant == this.variant && saltedParameters.saltSize == this.saltSize;
    }
    
    @Override
    public final int hashCode() {
        // The class object is included in the hash.
        return Objects.hash(SaltedParameters.class, this.variant, this.saltSize);
    }
    
    @Override
    public final String toString() {
        return BuilderEnd.finish(Format4.concat("X-AES-GCM Parameters (variant: ", this.variant.b, "salt_size_bytes: "), this.saltSize, ")");
    }
}
