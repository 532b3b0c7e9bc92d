/*
 * Describes an AES-EAX key setup as a value object: key size, IV size and an output-prefix
 * variant, with a tag size fixed at 16 bytes. Equality compares the three fields, and hashCode and
 * toString also include the fixed tag size.
 */
package unnamed;

import java.util.Objects;

public final class AesEaxParameters extends ParametersBase {
    public final int keySize;
    public final int ivSize;
    public final KeyVariant variant;

    public AesEaxParameters(int i, int i2, KeyVariant variant) {
        this.keySize = i;
        this.ivSize = i2;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX reports that keys with these parameters need an ID.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesEaxParameters)) {
            return false;
        }
        AesEaxParameters aesEaxParameters = (AesEaxParameters) obj;
        return aesEaxParameters.keySize == this.keySize && aesEaxParameters.ivSize == this.ivSize && aesEaxParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The class object and the constant 16 are hashed along with the fields, so the hash
        // matches equals, which compares only keySize, ivSize and variant.
        return Objects.hash(AesEaxParameters.class, Integer.valueOf(this.keySize), Integer.valueOf(this.ivSize), 16, this.variant);
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.variant);
        int i = this.ivSize;
        int i2 = this.keySize;
        // For ivSize 12 and keySize 16 the text ends "12-byte IV, 16-byte tag, and 16-byte key)".
        StringBuilder builder = StringBuilders.builderOf("AesEax Parameters (variant: ", string, ", ");
        builder.append(i);
        builder.append("-byte IV, 16-byte tag, and ");
        return ResultHelper.appendIntAndString(builder, i2, "-byte key)");
    }
}
