/*
 * Converts serialized Tink key protos into key objects: parseKey turns an HmacKey template into
 * key data, and deriveKey turns KMS envelope AEAD key parameters into a parameters object. Each
 * method first compares the type URL and passes a mismatch to Preconditions4.fail; the return null
 * after that call is reached only if it returns.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class LegacyKeyManager implements KeyManager, KeyCreator, KeyDeriver<KeyTemplate, Closeables>, Callback3 {
    @Override
    public void onResult(Object obj) {
        PlaybackListener playbackListener = (PlaybackListener) obj;
    }

    @Override
    public Closeables parseKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // The template value is parsed as a KeyMessage, and only version 0 is accepted. Key size
        // comes from the length of its key bytes, tag size and hash from its params, and the
        // variant from the template's output prefix type; the key bytes are copied into
        // SecretKeyBytes along with the template's id requirement.
        if (keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                ByteMessage keyBytes = keyTemplate.value;
                ConfigRegistry registry = ConfigRegistry.instance;
                ParserHelper parserHelper = ParserHelper.DEFAULT;
                KeyMessage keyFormat = KeyMessage.parseFrom(keyBytes, ConfigRegistry.EMPTY);
                if (keyFormat.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                HmacKeyBuilder hmacKeyBuilder = new HmacKeyBuilder(0);
                hmacKeyBuilder.setKeySizeBytes(keyFormat.getKeyValue().size());
                hmacKeyBuilder.setTagSizeBytes(keyFormat.getParams().getTagSize());
                hmacKeyBuilder.hashType = (HashType) HashTypeRegistry.HASH_TYPES.fromProto(keyFormat.getParams().getHash());
                hmacKeyBuilder.variant = (HmacParams) HashTypeRegistry.OUTPUT_PREFIX_TYPES.fromProto(keyTemplate.outputPrefixType);
                HmacKeyData hmacKeyData = hmacKeyBuilder.build();
                KeyDataBuilder keyDataBuilder = new KeyDataBuilder();
                keyDataBuilder.parameters = hmacKeyData;
                keyDataBuilder.keyBytes = SecretKeyBytes.copyOf(keyFormat.getKeyValue().toByteArray());
                keyDataBuilder.idRequirement = keyTemplate.idRequirement;
                return keyDataBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                ConfigFunctions.throwSecurityException("Parsing HmacKey failed");
                return null;
            }
        }
        Preconditions4.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    @Override
    public Gate deriveKey(KeyData keyData) throws GeneralSecurityException {
        KmsEnvelopeAeadKeyFormat keyFormat;
        KeyTemplateProto settingsMessage7 = keyData.parameters;
        // The payload is parsed as KmsEnvelopeAeadKeyFormat; a parse failure becomes a
        // GeneralSecurityException that keeps the cause, and the result is built from that format
        // and the parameters' status.
        if (settingsMessage7.getName().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            try {
                ByteMessage payload = settingsMessage7.getPayload();
                ConfigRegistry registry = ConfigRegistry.instance;
                ParserHelper parserHelper = ParserHelper.DEFAULT;
                keyFormat = KmsEnvelopeAeadKeyFormat.parseFrom(payload, ConfigRegistry.EMPTY);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
            }
            return KmsEnvelopeAeadParams.create(keyFormat, settingsMessage7.getStatus());
        }
        Preconditions4.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ".concat(String.valueOf(settingsMessage7.getName())));
        return null;
    }
}
