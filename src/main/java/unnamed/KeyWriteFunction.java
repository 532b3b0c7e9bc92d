package unnamed;

import java.security.GeneralSecurityException;

/**
 * The AES-CMAC key serializer that AesCmacProtoConverters registers for KeyEntry (kind 6, its one
 * caller), after Tink's AesCmacProtoSerialization.serializeKey: a KeyMessage (the form that
 * TinkKeyParser reads back) with the key bytes and a AesCmacParams holding the tag size, as
 * symmetric key material (2) with the variant's output prefix type and the key's id requirement.
 */
public final class KeyWriteFunction implements PrimitiveFactory2 {
    public final int kind;

    public KeyWriteFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        KeyEntry key = (KeyEntry) input;
        BaseHolder paramsBuilder = AesCmacParams.newBuilder();
        paramsBuilder.copyOnWrite();
        AesCmacParams.setFlags((AesCmacParams) paramsBuilder.instance, key.key.tagSize);
        BaseHolder builder = KeyMessage.newBuilder();
        builder.copyOnWrite();
        KeyMessage.setParams((KeyMessage) builder.instance, (AesCmacParams) paramsBuilder.build());
        builder.copyOnWrite();
        KeyMessage.setKeyValue((KeyMessage) builder.instance, ByteMessage.copyFrom(key.keyFormat.toByteArray()));
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((KeyMessage) builder.build()).toByteString(), 2, AesCmacProtoConverters.toProtoVariant(key.key.variant), key.idRequirement);
    }
}
