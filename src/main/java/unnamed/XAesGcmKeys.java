/*
 * Registers how X-AES-GCM parameters and keys are serialized and parsed in Tink, and converts
 * between Tink's output prefix types and the key's variants. The static block builds the four
 * registry entries once, when the class loads. The two entries tied to the key type share one
 * type-URL value. create validates its inputs before building a SaltedKey.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class XAesGcmKeys {
    public static final ParamsSerializerEntry parametersSerializer;
    public static final ParamsParserEntry keyTemplate;
    public static final KeyManagerWrapper keyParser;
    public static final DelegatingKeyManager keyFormatConverter;

    static {
        // Computed once so that the parser and converter entries below use the identical type id.
        ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        parametersSerializer = new ParamsSerializerEntry(SaltedParameters.class, new DispatchingHandler(5));
        keyTemplate = new ParamsParserEntry(typeUrl, new XAesGcmParamsParser());
        keyParser = new KeyManagerWrapper(SaltedKey.class, new XAesGcmKeySerializer());
        keyFormatConverter = new DelegatingKeyManager(typeUrl, new Closeables((byte) 0, 25));
    }

    public static KeyVariant variantFromPrefix(OutputPrefixType prefixType) throws GeneralSecurityException {
        // The enum's ordinal, not its proto number, selects the case: 1 gives TINK and 3 gives
        // RAW, the inverse of prefixFromVariant. Any other type throws, with the proto number in
        // the message.
        int type = (prefixType).ordinal();
        if (type != 1) {
            if (type == 3) {
                return KeyVariant.RAW;
            }
            throw new GeneralSecurityException(Fallback.concatIntString((prefixType).getNumber(), "Unable to parse OutputPrefixType: "));
        }
        return KeyVariant.TINK;
    }

    public static OutputPrefixType prefixFromVariant(KeyVariant v) throws GeneralSecurityException {
        // Only TINK and RAW are accepted, and any other variant throws with its name in the
        // message.
        if (Objects.equals(v, KeyVariant.TINK)) {
            return OutputPrefixType.TINK;
        }
        if (Objects.equals(v, KeyVariant.RAW)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat((v).name));
    }

    /**
     * An X-AES-GCM key (Tink's XAesGcmKey.create): 32 key bytes, an id exactly when the variant
     * needs one, and the output prefix of its variant.
     */
    public static SaltedKey create(SaltedParameters parameters, SecretKeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        // The two checks make the id rule symmetric: a variant that needs an id must get one, and
        // a variant that does not must get null.
        if (parameters.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("For given Variant " + parameters.variant + " the value of idRequirement must be non-null");
        }
        if (!parameters.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        }
        // The length is checked after the id rules, so a call that breaks both reports the id
        // error.
        if (keyBytes.size() != 32) {
            throw new GeneralSecurityException("XAesGcmKey key must be constructed with key of length 32 bytes, not " + keyBytes.size());
        }
        return new SaltedKey(parameters, keyBytes, AesCmacKeyBuilder.outputPrefix(parameters.variant, idRequirement), idRequirement);
    }
}
