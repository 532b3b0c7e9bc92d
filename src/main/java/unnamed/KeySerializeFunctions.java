package unnamed;

import java.security.GeneralSecurityException;

/**
 * The ChaCha20-Poly1305 key serializer that ChaCha20Poly1305Variants registers for ChaChaKey
 * (kind 4, its one caller), after Tink's ChaCha20Poly1305ProtoSerialization.serializeKey: a
 * ChaCha20Poly1305Key message (RecordMessage: version 0, the key bytes) under the key's type URL,
 * symmetric key material (2), the variant's output prefix type and the key's id requirement.
 */
public final class KeySerializeFunctions implements PrimitiveFactory2 {
    public final int kind;

    public KeySerializeFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        ChaChaKey key = (ChaChaKey) input;
        RecordMessageBuilder builder = RecordMessage.newBuilder();
        builder.copyOnWrite();
        RecordMessage.setRecord(builder.instance, ByteMessage.copyFrom(key.secret.toByteArray()));
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", builder.build().toByteString(), 2, ChaCha20Poly1305Variants.toVariantEnum(key.parameters.variant), key.idRequirement);
    }
}
