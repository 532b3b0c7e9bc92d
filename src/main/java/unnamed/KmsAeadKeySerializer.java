package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The KMS AEAD key serializer that KmsAeadKeys registers for LegacyKmsAeadKey, after Tink's
 * LegacyKmsAeadProtoSerialization.serializeKey: a KmsAeadKey message (KmsAeadKey, version
 * 0) whose params (TextMessage) hold the key URI, as remote key material (5) with the variant's
 * output prefix type (TINK or RAW) and the key's id requirement. MultiTypeHandler reads it back.
 */
public final class KmsAeadKeySerializer implements PrimitiveFactory2 {
    public final int kind;

    public KmsAeadKeySerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        LegacyKmsAeadKey key = (LegacyKmsAeadKey) input;
        BaseHolder params = TextMessage.newBuilder();
        params.copyOnWrite();
        TextMessage.setText((TextMessage) params.instance, key.parameters.keyUri);
        BaseHolder message = KmsAeadKey.newBuilder();
        message.copyOnWrite();
        KmsAeadKey.setConfig((KmsAeadKey) message.instance, (TextMessage) params.build());
        OutputPrefixType prefixType;
        if (key.parameters.variant == KeyVariant.TINK) {
            prefixType = OutputPrefixType.TINK;
        } else if (key.parameters.variant == KeyVariant.RAW) {
            prefixType = OutputPrefixType.RAW;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + key.parameters.variant);
        }
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKey) message.build()).toByteString(), 5, prefixType, key.idRequirement);
    }
}
