/*
 * Builds, once at class load, four static entries for the legacy KMS AEAD key type: two keyed by
 * the parameters and key classes and two keyed by the key's type URL. It also maps a proto output
 * prefix type to a key variant.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class KmsAeadKeys {
    public static final ParamsSerializerEntry keyManager;
    public static final ParamsParserEntry keyTemplate;
    public static final KeyManagerWrapper publicKeyManager;
    public static final DelegatingKeyManager publicKeyTemplate;

    static {
        // One type-URL identifier is shared by keyTemplate and publicKeyTemplate, the two entries
        // found by URL rather than by class.
        ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        Class<LegacyKmsAeadParameters> parametersClass = LegacyKmsAeadParameters.class;
        KmsAeadParametersCodec parametersFactory = new KmsAeadParametersCodec(2);
        // keyManager and publicKeyManager pair a Java class with its codec, so lookups by the
        // parameters or key type reach them.
        keyManager = new ParamsSerializerEntry(parametersClass, parametersFactory);
        KmsAeadParametersCodec parserFactory = new KmsAeadParametersCodec(29);
        keyTemplate = new ParamsParserEntry(typeUrl, parserFactory);
        Class<LegacyKmsAeadKey> keyClass = LegacyKmsAeadKey.class;
        KmsAeadKeySerializer keyFactory = new KmsAeadKeySerializer(2);
        publicKeyManager = new KeyManagerWrapper(keyClass, keyFactory);
        MultiTypeHandler multiTypeHandler = new MultiTypeHandler(0);
        publicKeyTemplate = new DelegatingKeyManager(typeUrl, multiTypeHandler);
    }

    /**
     * Only ordinals 1 and 3 are accepted, so this depends on the declaration order of
     * OutputPrefixType. 1 maps to TINK and 3 to RAW. Any other value throws,
     * and the message carries getNumber(), not the ordinal.
     */
    public static KeyVariant toOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int ordinal = outputPrefixType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 3) {
                throw new GeneralSecurityException(StringConcat.concat("Unable to parse OutputPrefixType: ", outputPrefixType.getNumber()));
            }
            return KeyVariant.RAW;
        }
        return KeyVariant.TINK;
    }
}
