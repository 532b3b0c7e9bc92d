package unnamed;

import java.security.GeneralSecurityException;

/**
 * A KMS envelope AEAD key's parameters (KeysetKey) as their KmsEnvelopeAeadKeyFormat message,
 * after Tink's LegacyKmsEnvelopeAeadProtoSerialization: the key-encryption key's URI, and the
 * key template that the registry serializes the data-encryption keys' parameters to.
 */
public final class KmsEnvelopeAeadParams {
    private KmsEnvelopeAeadParams() {
    }

    public static KmsEnvelopeAeadKeyFormat toProto(KeysetKey parameters) throws GeneralSecurityException {
        SettingsMessage7 dekTemplate = RegistryAccess.GLOBAL.serialize(parameters.keyFormat).parameters;
        return KmsEnvelopeAeadKeyFormat.of(parameters.typeUrl, dekTemplate);
    }
}
