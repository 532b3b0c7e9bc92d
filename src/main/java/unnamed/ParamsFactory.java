package unnamed;

import java.security.GeneralSecurityException;

/**
 * The AES-GCM-SIV key serializer that AesGcmSivConfig registers for SivKey (after Tink's
 * AesGcmSivProtoSerialization.serializeKey): an AesGcmSivKey message (version 0, the key bytes)
 * under the AesGcmSivKey type URL, symmetric key material (2), the variant's output prefix type and
 * the key's id requirement. The kind is the one that the registration passes (5).
 */
public final class ParamsFactory implements PrimitiveFactory2 {
    public final int kind;

    public ParamsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        SivKey key = (SivKey) input;
        ProtoSettingsBuilder builder = ProtoSettings.newBuilder();
        builder.copyOnWrite();
        ProtoSettings.setData(builder.instance, ByteMessage.copyFrom(key.keyBytes.toByteArray()));
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", builder.build().toByteString(), 2, AesGcmSivConfig.toOutputPrefixType(key.parameters.variant), key.idRequirement);
    }
}
