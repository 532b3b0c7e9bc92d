/*
 * Serves as an executor-shutdown callback and as proto parsers for Tink AES-CMAC keys and for
 * AES-CTR-HMAC-AEAD and ChaCha20-Poly1305 parameters, with the kind fixed at construction choosing
 * the branch in onResult and deriveKey while parseKey ignores it. Each parser first checks the
 * record's type URL, sends a mismatch to Preconditions4.fail, parses the serialized payload with
 * an empty registry, and reports payload parse failures with a security error.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

public final class TinkKeyParser implements KeyCreator, KeyDeriver<KeyTemplate, KeyBase>, Callback3 {
    /**
     * Kinds 3 to 5 make onResult do nothing beyond a cast and other kinds shut down an
     * ExecutorService; in deriveKey kind 0 parses AES-CTR-HMAC-AEAD parameters and every other
     * kind ChaCha20-Poly1305.
     */
    public final int kind;

    public TinkKeyParser(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 3: {
                PlaybackListener listener = (PlaybackListener) obj;
                return;
            }
            case 4: {
                PlaybackListener listener = (PlaybackListener) obj;
                return;
            }
            case 5: {
                PlaybackListener listener = (PlaybackListener) obj;
                return;
            }
            // Every kind other than 3 to 5 treats the argument as an ExecutorService and shuts it
            // down.
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public KeyBase parseKey(KeyTemplate record) throws GeneralSecurityException {
        // The type URL must match exactly; any other URL goes to Preconditions4.fail instead of
        // parsing.
        if (record.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                ByteMessage value = record.value;
                ConfigRegistry emptyRegistry = ConfigRegistry.EMPTY;
                ParserHelper parserHelper = ParserHelper.INSTANCE;
                KeyMessage keyMessage = KeyMessage.parseFrom(value, ConfigRegistry.EMPTY);
                if (keyMessage.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                AesCmacParamsBuilder paramsBuilder = new AesCmacParamsBuilder();
                // The key size comes from the length of the stored key bytes, so 32 bytes give
                // size 32, and the tag size from the params' flags field.
                paramsBuilder.setKeySize(keyMessage.getKeyValue().size());
                paramsBuilder.setTagSize(keyMessage.getParams().getFlags());
                // The output prefix type of the record selects the variant.
                paramsBuilder.variant = AesCmacProtoConverters.toVariant(
                        record.outputPrefixType);
                CmacKeyParams parameters = paramsBuilder.build();
                AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder();
                keyBuilder.parameters = parameters;
                // The raw key value goes through SecretKeyBytes.copyOf, and the record's id
                // requirement is carried over unchanged.
                keyBuilder.keyBytes = SecretKeyBytes.copyOf(keyMessage.getKeyValue().toByteArray());
                keyBuilder.idRequirement = record.idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                // Both a malformed payload and an IllegalArgumentException from parsing or
                // building are reported with the same message.
                ConfigFunctions.throwSecurityException("Parsing AesCmacKey failed");
                return null;
            }
        }
        Preconditions4.fail("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        return null;
    }

    @Override
    public Gate deriveKey(KeyData record) throws GeneralSecurityException {
        int kind = this.kind;
        ParametersBase parameters = null;
        switch (kind) {
            case 0: {
                KeyTemplateProto template = record.parameters;
                if (template.getName().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    AesCtrHmacAeadKeyFormat format;
                    try {
                        ByteMessage payload = template.getPayload();
                        ConfigRegistry emptyRegistry = ConfigRegistry.EMPTY;
                        ParserHelper parserHelper = ParserHelper.INSTANCE;
                        format = AesCtrHmacAeadKeyFormat.parseFrom(payload, ConfigRegistry.EMPTY);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
                    }
                    // Only format version 0 yields parameters; other versions go to
                    // throwSecurityException.
                    if (format.getOptions().getVersion() == 0) {
                        AesCtrHmacParamsBuilder builder = new AesCtrHmacParamsBuilder();
                        // The AES key size comes from the format config and the HMAC key size from
                        // the options count, so config size 16 and count 32 give a 16-byte AES key
                        // and a 32-byte HMAC key.
                        builder.setAesKeySize(format.getConfig().getKeySize());
                        builder.setHmacKeySize(format.getOptions().getCount());
                        // IV size comes from the config params, tag size and hash type from the
                        // options' settings, and the variant from the template status.
                        builder.setIvSize(format.getConfig().getParams().getIvSize());
                        builder.setTagSize(format.getOptions().getSettings().getLength());
                        builder.hashType = ProtoEnums.toHashType(format.getOptions().getSettings().getHashType());
                        builder.variant = ProtoEnums.toVariant(template.getStatus());
                        parameters = builder.build();
                    } else {
                        ConfigFunctions.throwSecurityException("Only version 0 keys are accepted");
                    }
                } else {
                    Preconditions4.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                            + template.getName());
                }
                return parameters;
            }
            default: {
                KeyTemplateProto template = record.parameters;
                if (template.getName().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ByteMessage payload = template.getPayload();
                        ConfigRegistry emptyRegistry = ConfigRegistry.EMPTY;
                        ParserHelper parserHelper = ParserHelper.INSTANCE;
                        // The payload is parsed only to validate it; none of its fields feed the
                        // parameters.
                        ChaChaProtoParser.parseFrom(payload, ConfigRegistry.EMPTY);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
                    }
                    // The ChaCha20-Poly1305 parameters depend only on the variant derived from the
                    // template status.
                    KeyVariant variant = ChaCha20Poly1305Variants
                            .toOutputPrefixType(template.getStatus());
                    parameters = new ChaChaParameters(variant);
                } else {
                    Preconditions4.fail("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: "
                            + template.getName());
                }
                return parameters;
            }
        }
    }
}
