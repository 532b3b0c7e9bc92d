package unnamed;

import java.security.GeneralSecurityException;

/**
 * The X-AES-GCM key serializer that XAesGcmKeys registers for SaltedKey (after Tink's
 * XAesGcmProtoSerialization.serializeKey): an XAesGcmKey message (its salt size and key bytes) under
 * the XAesGcmKey type URL, symmetric key material (2), the variant's output prefix type and the
 * key's id requirement.
 */
public final class XAesGcmKeySerializer implements PrimitiveFactory2 {
    @Override
    public KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        SaltedKey key = (SaltedKey) input;
        BaseHolder paramsBuilder = SaltParams.newBuilder();
        paramsBuilder.copyOnWrite();
        SaltParams.setSaltSize((SaltParams) paramsBuilder.instance, key.parameters.saltSize);
        BaseHolder builder = XAesGcmKeyProto.newBuilder();
        builder.copyOnWrite();
        XAesGcmKeyProto.setParams((XAesGcmKeyProto) builder.instance, (SaltParams) paramsBuilder.build());
        XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) builder.instance, ByteMessage.copyFrom(key.keyBytes.toByteArray()));
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((XAesGcmKeyProto) builder.build()).toByteString(), 2, XAesGcmKeys.prefixFromVariant(key.parameters.variant), key.idRequirement);
    }
}
