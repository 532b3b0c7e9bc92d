/*
 * Checks a serialized template's type URL, parses its payload as an AesGcmKeyFormat, and builds
 * AesGcmParameters from the key size and from the variant that TinkKeyFormats derives from the
 * template's status. Every failure ends in an exception; the method never returns null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * The AES-GCM parameters parser that TinkKeyFormats registers (kind 0, its one caller): reads the
 * AesGcmKeyFormat of a serialized AesGcmKey template into AesGcmParameters, after Tink's
 * AesGcmProtoSerialization.parseParameters.
 */
public final class ParameterParserFunction implements KeyCreator {
    public final int kind;

    public ParameterParserFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Gate deriveKey(KeyData serializedParameters) throws GeneralSecurityException {
        KeyTemplateProto template = serializedParameters.parameters;
        // A template of another key type is rejected before its payload is parsed, with an
        // unchecked IllegalArgumentException rather than a GeneralSecurityException.
        if (!template.getName().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: " + template.getName());
        }
        AesGcmKeyFormat format;
        try {
            format = AesGcmKeyFormat.parseFrom(template.getPayload(), ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
        int keySize = format.getKeySize();
        // Only the AES-128, -192 and -256 key sizes pass: 32 goes through, while 20 throws here.
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
        }
        return new AesGcmParameters(keySize, TinkKeyFormats.parseVariant(template.getStatus()));
    }
}
