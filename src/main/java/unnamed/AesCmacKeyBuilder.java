package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Builds an AES-CMAC key, a KeyEntry (after Tink's AesCmacKey.Builder): checks the key bytes
 * against the parameters and the id requirement against the variant, and works out the output
 * prefix (none for NO_PREFIX, 0x01 and the id for TINK, 0x00 and the id for LEGACY and CRUNCHY).
 */
public final class AesCmacKeyBuilder {
    public CmacKeyParams parameters;
    public SecretKeyBytes keyBytes;
    public Integer idRequirement;

    public KeyEntry build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySize != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (parameters.isOpen() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with format with ID requirement");
        }
        if (!parameters.isOpen() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with format without ID requirement");
        }
        ByteSequence prefix = outputPrefix(parameters.variant, idRequirement);
        return new KeyEntry(parameters, keyBytes, prefix, idRequirement);
    }

    /** A key's output prefix: none for NO_PREFIX, 0x01 and the id for TINK, 0x00 and the id for LEGACY and CRUNCHY. */
    public static ByteSequence outputPrefix(KeyVariant variant, Integer idRequirement) {
        if (variant == KeyVariant.NO_PREFIX) {
            return new LiteralByteString(new byte[0]);
        } else if (variant == KeyVariant.TINK) {
            return new LiteralByteString(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
        } else if (variant == KeyVariant.LEGACY || variant == KeyVariant.CRUNCHY) {
            return new LiteralByteString(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
        }
        throw new IllegalStateException("Unknown variant: " + variant);
    }
}
