/*
 * Turns legacy KMS AEAD parameters into a key template and back. createKey wraps the key URI in a
 * text message, uses its bytes as the template payload and maps the variant to an output prefix
 * type. deriveKey checks the type URL, parses the payload back into the URI and takes the variant
 * from the template's status through KmsAeadKeys.toOutputPrefix.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The KMS AEAD parameters serializer and parser that KmsAeadKeys registers, after Tink's
 * LegacyKmsAeadProtoSerialization: a KmsAeadKey template whose payload is a KmsAeadKeyFormat
 * (TextMessage, the key URI), with the variant's output prefix type (TINK or RAW).
 */
public final class KmsAeadParametersCodec implements ParametersSerializer, KeyCreator {
    /**
     * createKey writes this name and deriveKey requires it, so a template under any other name is
     * refused.
     */
    private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";

    public final int kind;

    public KmsAeadParametersCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public KeyData createKey(Gate gate) throws GeneralSecurityException {
        LegacyKmsAeadParameters parameters = (LegacyKmsAeadParameters) gate;
        BaseHolder format = TextMessage.newBuilder();
        format.copyOnWrite();
        TextMessage.setText((TextMessage) format.instance, parameters.keyUri);
        MessageBuilder7 template = KeyTemplateProto.newBuilder();
        template.setName(TYPE_URL);
        template.setSource(((TextMessage) format.build()).toByteString());
        // Only TINK and RAW map to a prefix type here; any other variant throws before a template
        // is built.
        if (parameters.variant == KeyVariant.TINK) {
            template.setData(OutputPrefixType.TINK);
        } else if (parameters.variant == KeyVariant.RAW) {
            template.setData(OutputPrefixType.RAW);
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + parameters.variant);
        }
        return KeyData.create((KeyTemplateProto) template.build());
    }

    @Override
    public Gate deriveKey(KeyData serializedParameters) throws GeneralSecurityException {
        KeyTemplateProto template = serializedParameters.parameters;
        // A wrong name throws IllegalArgumentException, not the GeneralSecurityException the
        // method declares.
        if (!template.getName().equals(TYPE_URL)) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.getName());
        }
        TextMessage format;
        try {
            // A payload that won't parse is rethrown as GeneralSecurityException with the parse
            // error kept as its cause.
            format = TextMessage.parseFrom(template.getPayload(), ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
        }
        return new LegacyKmsAeadParameters(format.getText(), KmsAeadKeys.toOutputPrefix(template.getStatus()));
    }
}
