/*
 * Checks a serialized AES-GCM key step by step before building it: type URL, protobuf parse,
 * version, key length, then whether an ID is present. The output prefix comes from the variant and
 * ID. The first failing check ends the parse with an exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * The AES-GCM key parser that TinkKeyFormats registers (kind 1, its one caller), after Tink's
 * AesGcmProtoSerialization.parseKey: reads a serialized AesGcmKey into an AES-GCM key
 * (RequestParams).
 */
public final class KeyParserFunction implements KeyDeriver<KeyTemplate, KeyBase> {
    public final int kind;

    public KeyParserFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public KeyBase parseKey(KeyTemplate serialized) throws GeneralSecurityException {
        // A wrong type URL throws the unchecked IllegalArgumentException, not
        // GeneralSecurityException.
        if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        }
        AesGcmKeyProto protoKey;
        try {
            protoKey = AesGcmKeyProto.parseFrom(serialized.value, ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            // A malformed message turns into GeneralSecurityException.
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
        if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        SecretKeyBytes keyBytes = SecretKeyBytes.copyOf(protoKey.getKeyValue().toByteArray());
        int keySize = keyBytes.size();
        // Only AES-128, 192 or 256 keys pass; a 20-byte value fails with "Invalid key size 20".
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySize + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        KeyVariant variant = TinkKeyFormats.parseVariant(serialized.outputPrefixType);
        AesGcmParameters parameters = new AesGcmParameters(keySize, variant);
        Integer idRequirement = serialized.idRequirement;
        // An ID must be present exactly when the variant's parameters require one; either mismatch
        // throws.
        if (parameters.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!parameters.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new RequestParams(parameters, keyBytes, AesCmacKeyBuilder.outputPrefix(variant, idRequirement), idRequirement);
    }
}
