package unnamed;

/**
 * The KMS envelope key's serialization (TinkKeyHelper reads it when it builds an envelope Aead).
 * Its type URL is the one GeneralUtil.createPrimitive hands KeyTemplate.create (and LegacyKeyManager
 * and GeneralUtils compare against); the served Tink 1.15.0 keeps its own copy private
 * (KmsEnvelopeAeadKeyManager.TYPE_URL, getKeyType() package-private).
 */
public final class EnvelopeConfig {
    public static final SerializationSpec serializer = new SerializationSpec("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");

    private EnvelopeConfig() {
    }
}
