/*
 * Turns a serialized XChaCha20-Poly1305 key record into an XChaChaKey. The record must carry the
 * XChaCha20Poly1305Key type URL and a version-0 key message. Its output prefix type is mapped to a
 * variant whose need for an id must match the record's id requirement, and the key must be exactly
 * 32 bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * The XChaCha20-Poly1305 key parser that XChaCha20Poly1305Registry registers (kind 5, its one
 * caller), after Tink's XChaCha20Poly1305ProtoSerialization.parseKey.
 */
public final class KeyParserFunctions implements KeyDeriver<KeyTemplate, KeyBase> {
    public final int kind;

    public KeyParserFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public KeyBase parseKey(KeyTemplate serialized) throws GeneralSecurityException {
        if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }
        XChaChaKeyProto protoKey;
        try {
            protoKey = XChaChaKeyProto.parseFrom(serialized.value, ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            // A malformed message surfaces as a GeneralSecurityException that carries no cause.
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
        if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        KeyVariant variant = XChaCha20Poly1305Registry.toVariant(serialized.outputPrefixType);
        Integer idRequirement = serialized.idRequirement;
        // Prefixed variants need an id to build their prefix, and NO_PREFIX must have none: a TINK
        // record with a null id fails here, and a NO_PREFIX record with id 5 fails below.
        if (variant != KeyVariant.NO_PREFIX && idRequirement == null) {
            throw new GeneralSecurityException("For given Variant " + variant + " the value of idRequirement must be non-null");
        }
        if (variant == KeyVariant.NO_PREFIX && idRequirement != null) {
            throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        }
        SecretKeyBytes keyBytes = SecretKeyBytes.copyOf(protoKey.getKeyValue().toByteArray());
        // The size is checked on the copied bytes, so a 16-byte value fails with a message ending
        // "not 16".
        if (keyBytes.size() != 32) {
            throw new GeneralSecurityException("XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size());
        }
        // The output prefix comes from the variant and the id together.
        return new XChaChaKey(new XChaChaParameters(variant), keyBytes, AesCmacKeyBuilder.outputPrefix(variant, idRequirement), idRequirement);
    }
}
