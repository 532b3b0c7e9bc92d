package unnamed;

import java.security.GeneralSecurityException;

/**
 * The AES-GCM-SIV parameters serializer that AesGcmSivConfig registers for SivParameters (after
 * Tink's AesGcmSivProtoSerialization.serializeParameters): a template of the AesGcmSivKey type
 * whose value is an AesGcmSivKeyFormat with the key size, and whose output prefix type follows the
 * variant. The kind is the one that the registration passes (25).
 */
public final class AesGcmSivParametersSerializer implements ParametersSerializer {
    public final int kind;

    public AesGcmSivParametersSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyData createKey(Gate parameters) throws GeneralSecurityException {
        SivParameters sivParameters = (SivParameters) parameters;
        MessageBuilder7 builder = KeyTemplateProto.newBuilder();
        builder.setName("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        BaseHolder formatBuilder = SivKeyFormat.newBuilder();
        formatBuilder.copyOnWrite();
        SivKeyFormat.setKeySize((SivKeyFormat) formatBuilder.instance, sivParameters.keySize);
        builder.setSource(((SivKeyFormat) formatBuilder.build()).toByteString());
        builder.setData(AesGcmSivConfig.toOutputPrefixType(sivParameters.variant));
        return KeyData.create((KeyTemplateProto) builder.build());
    }

    /** The big-endian int at offset in buffer (BranchFixer's branch words). */
    public static int readIntBE(int offset, byte[] buffer) {
        return ((buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16)
                | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
    }

    /** Writes value big-endian at offset in buffer. */
    public static void writeIntBE(int offset, byte[] buffer, int value) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }
}
