/*
 * Collects the CMAC key and tag sizes through checking setters and turns them into CmacKeyParams.
 * Both sizes must be set before build, which throws for whichever is missing. The fields are
 * public, so a value assigned directly skips the setter's range check.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Builds CmacKeyParams (after Tink's AesCmacParameters.Builder); the variant defaults to NO_PREFIX. */
public final class AesCmacParamsBuilder {
    public Integer keySize;
    public Integer tagSize;
    public KeyVariant variant = KeyVariant.NO_PREFIX;

    public void setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 32) {
            // The message reports bits, so setKeySize(24) reads "Invalid key size 192".
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", keySize * 8));
        }
        this.keySize = keySize;
    }

    public void setTagSize(int tagSize) throws GeneralSecurityException {
        // The bounds are inclusive: 10 through 16 bytes pass, while 9 and 17 are rejected.
        if (tagSize < 10 || tagSize > 16) {
            throw new GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize);
        }
        this.tagSize = tagSize;
    }

    public CmacKeyParams build() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (tagSize == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        // variant starts as NO_PREFIX, so it is null here only if a caller assigned null.
        if (variant == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new CmacKeyParams(keySize, tagSize, variant);
    }
}
