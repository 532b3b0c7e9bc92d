package unnamed;

/** The KMS envelope key's serialization (TinkKeyHelper reads it when it builds an envelope Aead). */
public final class EnvelopeConfig {
    public static final SerializationSpec serializer = new SerializationSpec("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");

    private EnvelopeConfig() {
    }
}
