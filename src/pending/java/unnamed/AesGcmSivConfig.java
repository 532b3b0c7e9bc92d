package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class AesGcmSivConfig {
    public static final si9 keySerializer;
    public static final pi9 keyParser;
    public static final KeyManagerWrapper parametersSerializer;
    public static final DelegatingKeyManager parametersParser;

    static {
        // The key parser and the parameters parser share this type URL.
        TypeUrlBytes typeUrl = qj9.b("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keySerializer = new si9(df9.class, new g74(25));
        keyParser = new pi9(typeUrl, new gz((byte) 0, 24));
        parametersSerializer = new KeyManagerWrapper(ye9.class, new ParamsFactory(5));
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
                throw new GeneralSecurityException(Fallback.concatIntString(outputPrefixType.K(), "Unable to parse OutputPrefixType: "));
        }
    }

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
