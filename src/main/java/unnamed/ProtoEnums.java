/*
 * Maps two proto enums of an AES-CTR-HMAC AEAD key onto the key's parameter types. Each listed
 * constant has exactly one match. Any other value fails with a GeneralSecurityException that names
 * its enum number.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The AES-CTR-HMAC AEAD key's proto enums read back (after Tink's
 * AesCtrHmacAeadProtoSerialization): the HMAC hash and the output prefix type as a key variant.
 */
public final class ProtoEnums {
    private ProtoEnums() {
    }

    /**
     * Each of the five listed hashes maps to the HashType of the same name. A null hashType throws
     * NullPointerException, because a switch on an enum dereferences its value.
     */
    public static AesCtrHmacParams.HashType toHashType(ProtoHashType hashType) throws GeneralSecurityException {
        switch (hashType) {
            case SHA1:
                return AesCtrHmacParams.HashType.SHA1;
            case SHA224:
                return AesCtrHmacParams.HashType.SHA224;
            case SHA256:
                return AesCtrHmacParams.HashType.SHA256;
            case SHA384:
                return AesCtrHmacParams.HashType.SHA384;
            case SHA512:
                return AesCtrHmacParams.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
        }
    }

    public static KeyVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return KeyVariant.TINK;
            case CRUNCHY:
            // LEGACY shares CRUNCHY's variant, so the two cannot be told apart once they are read
            // back.
            case LEGACY:
                return KeyVariant.CRUNCHY;
            case RAW:
                return KeyVariant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
