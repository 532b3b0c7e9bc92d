package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * A KMS envelope AEAD key's parameters (KeysetKey) as their KmsEnvelopeAeadKeyFormat message,
 * after Tink's LegacyKmsEnvelopeAeadProtoSerialization: the key-encryption key's URI, and the
 * key template that the registry serializes the data-encryption keys' parameters to; create reads
 * them back, the variant from the output prefix type (TINK, or RAW for no prefix).
 */
public final class KmsEnvelopeAeadParams {
    private KmsEnvelopeAeadParams() {
    }

    public static KmsEnvelopeAeadKeyFormat toProto(KeysetKey parameters) throws GeneralSecurityException {
        KeyTemplateProto dekTemplate = RegistryAccess.GLOBAL.serialize(parameters.keyFormat).parameters;
        return KmsEnvelopeAeadKeyFormat.of(parameters.typeUrl, dekTemplate);
    }

    public static KeysetKey create(KmsEnvelopeAeadKeyFormat format, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        KeyVariant variant;
        if (outputPrefixType == OutputPrefixType.TINK) {
            variant = KeyVariant.TINK;
        } else if (outputPrefixType == OutputPrefixType.RAW) {
            variant = KeyVariant.NO_PREFIX;
        } else {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
        }
        Gate dekParameters = RegistryAccess.GLOBAL.parse(KeyData.create(format.getDekTemplate()));
        return new KeysetKey(format.getKekUri(), dekParameters, variant);
    }
}
