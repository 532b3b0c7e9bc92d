package unnamed;

import java.security.GeneralSecurityException;

/**
 * The AES-CMAC parameters parser that AesCmacProtoConverters registers (kind 1, its one caller),
 * after Tink's AesCmacProtoSerialization.parseParameters. It reads the key format the way
 * TinkKeyHelper.createKey writes it: AesCmacKeyFormat's first field is the key size and its
 * AesCmacParams holds the tag size; the variant comes from the output prefix type.
 */
public final class ParamsReadFunction implements KeyCreator {
    public final int kind;

    public ParamsReadFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Gate deriveKey(KeyData serializedParameters) throws GeneralSecurityException {
        KeyTemplateProto value = serializedParameters.parameters;
        if (!value.getName().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + value.getName());
        }
        AesCmacKeyFormat format;
        try {
            format = AesCmacKeyFormat.parseFrom(value.getPayload(), ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
        AesCmacParamsBuilder builder = new AesCmacParamsBuilder();
        builder.setKeySize(format.getVersion());
        builder.setTagSize(format.getSettings().getFlags());
        builder.variant = AesCmacProtoConverters.toVariant(value.getStatus());
        return builder.build();
    }
}
