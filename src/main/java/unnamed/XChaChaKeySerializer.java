package unnamed;

import java.security.GeneralSecurityException;

/**
 * The XChaCha20-Poly1305 key serializer that XChaCha20Poly1305Registry registers for XChaChaKey
 * (after Tink's XChaCha20Poly1305ProtoSerialization.serializeKey): an XChaCha20Poly1305Key message
 * (version 0, the key bytes) under the key's type URL, symmetric key material (2), the variant's
 * output prefix type and the key's id requirement.
 */
public final class XChaChaKeySerializer implements PrimitiveFactory2 {
    @Override
    public KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException {
        XChaChaKey key = (XChaChaKey) input;
        BaseHolder builder = XChaChaKeyProto.newBuilder();
        builder.copyOnWrite();
        XChaChaKeyProto.setKeyValue((XChaChaKeyProto) builder.instance, ByteMessage.copyFrom(key.keyBytes.toByteArray()));
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((XChaChaKeyProto) builder.build()).toByteString(), 2, XChaCha20Poly1305Registry.toOutputPrefixType(key.parameters.variant), key.idRequirement);
    }
}
