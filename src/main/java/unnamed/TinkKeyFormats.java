/*
 * Sets up serialization entries for Tink's AES-GCM key type and converts key variants to and from
 * OutputPrefixType. The four static entries are built once when the class loads. Two are tied to
 * the AesGcmParameters and RequestParams classes, and two to the AesGcmKey type URL, which is
 * computed first.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class TinkKeyFormats {
    public static final ParamsSerializerEntry aesGcmKeyManagerEntry;
    public static final ParamsParserEntry aesGcmKeyProtoSerializer;
    public static final KeyManagerWrapper aesGcmKeyParamsEntry;
    public static final DelegatingKeyManager aesGcmKeyDelegate;

    static {
        ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.AesGcmKey");
        aesGcmKeyManagerEntry = new ParamsSerializerEntry(AesGcmParameters.class, new GeneralUtil(16));
        aesGcmKeyProtoSerializer = new ParamsParserEntry(typeUrl, new ParameterParserFunction(0));
        aesGcmKeyParamsEntry = new KeyManagerWrapper(RequestParams.class, new DispatchingHandler(4));
        aesGcmKeyDelegate = new DelegatingKeyManager(typeUrl, new KeyParserFunction(1));
    }

    public static KeyVariant parseVariant(OutputPrefixType on) throws GeneralSecurityException {
        // Mapping by ordinal: 1 gives TINK, 2 and 4 give CRUNCHY, and 3 gives RAW; anything else
        // throws with the enum's number in the message.
        int iOrdinal = on.ordinal();
        if (iOrdinal != 1) {
            if (iOrdinal != 2) {
                if (iOrdinal == 3) {
                    return KeyVariant.RAW;
                }
                if (iOrdinal != 4) {
                    throw new GeneralSecurityException(Fallback.concatIntString(on.getNumber(), "Unable to parse OutputPrefixType: "));
                }
            }
            return KeyVariant.CRUNCHY;
        }
        return KeyVariant.TINK;
    }

    /**
     * Inverts the mapping for the three variants only; any other value, null included, throws. A
     * prefix parsed from ordinal 2 comes back as CRUNCHY, not as the type it was read from.
     */
    public static OutputPrefixType serializeVariant(KeyVariant ve) throws GeneralSecurityException {
        if (KeyVariant.TINK == ve) {
            return OutputPrefixType.TINK;
        }
        if (KeyVariant.CRUNCHY == ve) {
            return OutputPrefixType.CRUNCHY;
        }
        if (KeyVariant.RAW == ve) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(ve)));
    }
}
