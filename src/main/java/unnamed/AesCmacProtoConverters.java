/*
 * Converts between the protobuf OutputPrefixType and the KeyVariant enum in both directions. When
 * the class loads, it also builds four static registry objects, each bound either to the AES-CMAC
 * key type URL or to the CmacKeyParams or KeyEntry class. The two converters are inverses for the
 * four variants they handle and throw GeneralSecurityException for anything else.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class AesCmacProtoConverters {
    public static final ParamsSerializerEntry keyParser;
    public static final ParamsParserEntry keyManager;
    public static final KeyManagerWrapper keySerializer;
    public static final DelegatingKeyManager keyManagerFactory;

    public static KeyVariant toVariant(OutputPrefixType proto) throws GeneralSecurityException {
        // Switches on the enum's ordinal, not its wire number: ordinals 1 to 4 map to TINK,
        // LEGACY, RAW and CRUNCHY, and any other ordinal throws with the proto's number in the
        // message.
        switch (proto.ordinal()) {
            case 1:
                return KeyVariant.TINK;
            case 2:
                return KeyVariant.LEGACY;
            case 3:
                return KeyVariant.RAW;
            case 4:
                return KeyVariant.CRUNCHY;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + proto.getNumber());
        }
    }

    public static OutputPrefixType toProtoVariant(KeyVariant variant) throws GeneralSecurityException {
        if (KeyVariant.TINK == variant) {
            return OutputPrefixType.TINK;
        } else if (KeyVariant.CRUNCHY == variant) {
            return OutputPrefixType.CRUNCHY;
        } else if (KeyVariant.RAW == variant) {
            return OutputPrefixType.RAW;
        } else if (KeyVariant.LEGACY == variant) {
            return OutputPrefixType.LEGACY;
        } else {
            // A null variant also ends up here, because null matches none of the identity checks
            // above.
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }

    static {
        // Computed once and passed to both entries below that are keyed by type URL.
        ByteSequence keyTypeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.AesCmacKey");

        keyParser = new ParamsSerializerEntry(CmacKeyParams.class, new TinkKeyHelper(8));
        keyManager = new ParamsParserEntry(keyTypeUrl, new ParamsReadFunction(1));
        keySerializer = new KeyManagerWrapper(KeyEntry.class, new KeyWriteFunction(6));
        keyManagerFactory = new DelegatingKeyManager(keyTypeUrl, new TinkKeyParser(2));
    }
}
