package unnamed;

import java.security.GeneralSecurityException;

/**
 * The ChaCha20-Poly1305 parameters serializer that ChaCha20Poly1305Variants registers (kind 4, its
 * one caller), after Tink's ChaCha20Poly1305ProtoSerialization.serializeParameters: a template of
 * the ChaCha20Poly1305Key type whose value is the empty key format and whose output prefix type
 * follows the variant.
 */
public final class SerializeFunctions implements ParametersSerializer {
    public final int kind;

    public SerializeFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyData createKey(Gate parameters) throws GeneralSecurityException {
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        MessageBuilder7 builder = KeyTemplateProto.newBuilder();
        builder.setName("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.setSource(ChaChaKeyFormat.getDefaultInstance().toByteString());
        builder.setData(ChaCha20Poly1305Variants.toVariantEnum(chaChaParameters.variant));
        return KeyData.create((KeyTemplateProto) builder.build());
    }
}
