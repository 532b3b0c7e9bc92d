/*
 * Converts between Tink's OutputPrefixType and KeyVariant for ChaCha20-Poly1305 keys, and builds
 * four static registry entries when the class loads. Two entries are keyed by the ChaChaParameters
 * and ChaChaKey classes, and two by the shared ChaCha20Poly1305Key type URL. The two converters
 * invert each other for TINK, CRUNCHY and RAW. The ordinal-4 prefix also reads as CRUNCHY, so
 * after a round trip it comes back as CRUNCHY.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305Variants {
    public static final ParamsSerializerEntry rawKeyTemplate;
    public static final ParamsParserEntry tinkKeyTemplate;
    public static final KeyManagerWrapper rawKeyParams;
    public static final DelegatingKeyManager keyFormatTemplate;
    
    static {
        // One type id is computed once and shared by both URL-keyed entries below.
        final ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        rawKeyTemplate = new ParamsSerializerEntry(ChaChaParameters.class, new SerializeFunctions(4));
        tinkKeyTemplate = new ParamsParserEntry(typeUrl, new TinkKeyParser(1));
        rawKeyParams = new KeyManagerWrapper(ChaChaKey.class, new KeySerializeFunctions(4));
        keyFormatTemplate = new DelegatingKeyManager(typeUrl, new UriCryptoHelper(17));
    }
    
    /**
     * Mapping goes by enum ordinal, so reordering OutputPrefixType constants changes the result.
     * Ordinals 2 and 4 both give CRUNCHY. Any other unmatched ordinal, including 0, throws with
     * the prefix number.
     */
    public static KeyVariant toOutputPrefixType(final OutputPrefixType prefixType) throws GeneralSecurityException {
        final int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            return KeyVariant.TINK;
        }
        if (ordinal == 2 || ordinal == 4) {
            return KeyVariant.CRUNCHY;
        }
        if (ordinal != 3) {
            throw new GeneralSecurityException(Fallback.concatIntString(prefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
        return KeyVariant.RAW;
    }
    
    /**
     * Compares by identity against the three known variants; any other variant throws with that
     * variant's name.
     */
    public static OutputPrefixType toVariantEnum(final KeyVariant variant) throws GeneralSecurityException {
        if (KeyVariant.TINK == variant) {
            return OutputPrefixType.TINK;
        }
        if (KeyVariant.CRUNCHY == variant) {
            return OutputPrefixType.CRUNCHY;
        }
        if (KeyVariant.RAW == variant) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
    }
}
