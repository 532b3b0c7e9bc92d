/*
 * Checks a serialized template's type URL, parses its payload as an XAesGcmKeyFormat and requires
 * version 0, then builds SaltedParameters from the template's output prefix and the format's salt
 * size.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * The X-AES-GCM parameters parser that XAesGcmKeys registers (after Tink's
 * XAesGcmProtoSerialization.parseParameters): reads the XAesGcmKeyFormat (version
 * 0, the salt size) of a serialized XAesGcmKey template into SaltedParameters.
 */
public final class XAesGcmParamsParser implements KeyCreator {
    @Override
    public Gate deriveKey(KeyData serializedParameters) throws GeneralSecurityException {
        KeyTemplateProto template = serializedParameters.parameters;
        // A template for another key type is refused with an unchecked IllegalArgumentException,
        // not a GeneralSecurityException.
        if (!template.getName().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + template.getName());
        }
        XAesGcmKeyFormat format;
        try {
            format = XAesGcmKeyFormat.parseFrom(template.getPayload(), ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            // A malformed payload comes out as a GeneralSecurityException that keeps the protobuf
            // error as its cause.
            throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
        }
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        // getStatus gives the template's output prefix type, which XAesGcmKeys maps to a variant.
        return SaltedParameters.create(XAesGcmKeys.variantFromPrefix(template.getStatus()), format.getSettings().getSaltSize());
    }
}
