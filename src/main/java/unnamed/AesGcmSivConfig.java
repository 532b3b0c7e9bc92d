/*
 * Registers the AES-GCM-SIV key type in Tink-style serialization tables and converts between the
 * proto OutputPrefixType and the key's variant. The static block builds four entries once, at
 * class load. Two are keyed by a class (SivParameters and SivKey) and two by the type URL. Callers
 * pick the entry they need from these shared constants.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class AesGcmSivConfig {
    public static final ParamsSerializerEntry keySerializer;
    public static final ParamsParserEntry keyParser;
    public static final KeyManagerWrapper parametersSerializer;
    public static final DelegatingKeyManager parametersParser;

    static {
        // typeUrl is computed once and shared by both URL-keyed entries, so both resolve the same
        // type id.
        ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keySerializer = new ParamsSerializerEntry(SivParameters.class, new AesGcmSivParametersSerializer(25));
        keyParser = new ParamsParserEntry(typeUrl, new Closeables((byte) 0, 24));
        parametersSerializer = new KeyManagerWrapper(SivKey.class, new ParamsFactory(5));
        parametersParser = new DelegatingKeyManager(typeUrl, new AeadKeyManager(5));
    }

    /**
     * Ordinal 1 maps to TINK, 2 and 4 to CRUNCHY, and 3 to RAW; any other ordinal throws.
     * toOutputPrefixType maps CRUNCHY back only to OutputPrefixType.CRUNCHY, so ordinal 4 does not round-trip.
     */
    public static KeyVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch(outputPrefixType.ordinal()) {
            case 1:
                return KeyVariant.TINK;
            case 2:
            case 4:
                return KeyVariant.CRUNCHY;
            case 3:
                return KeyVariant.RAW;
            default:
                // The message reports getNumber(), the proto number, rather than the ordinal the
                // switch tested.
                throw new GeneralSecurityException(Fallback.concatIntString(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }

    /**
     * Accepts only TINK, CRUNCHY and RAW; any other value, null included, throws with the variant
     * in the message.
     */
    public static OutputPrefixType toOutputPrefixType(KeyVariant variant) throws GeneralSecurityException {
        if (KeyVariant.TINK == variant) {
            return OutputPrefixType.TINK;
        } else if (KeyVariant.CRUNCHY == variant) {
            return OutputPrefixType.CRUNCHY;
        } else if (KeyVariant.RAW == variant) {
            return OutputPrefixType.RAW;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }
}
