package unnamed;

import java.security.GeneralSecurityException;

/**
 * The ChaCha20-Poly1305 parameters parser that ChaCha20Poly1305Variants registers (kind 1, its one
 * caller), after Tink's ChaCha20Poly1305ProtoSerialization.parseParameters: the template must be of
 * the ChaCha20Poly1305Key type with a key format that parses; the variant comes from its output
 * prefix type.
 */
public final class ParseFunctions implements KeyCreator {
    public final int kind;

    public ParseFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Gate deriveKey(KeyData serializedParameters) throws GeneralSecurityException {
        SettingsMessage7 value = serializedParameters.parameters;
        if (!value.getName().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + value.getName());
        }
        try {
            ChaChaKeyFormat.parseFrom(value.getPayload(), ConfigRegistry.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        return new ChaChaParameters(ChaCha20Poly1305Variants.toOutputPrefixType(value.getStatus()));
    }
}
