/*
 * Holds the shared objects for the AES-GCM-SIV key type, built once when the class loads: a
 * wrapper from SivKey to Aead, a key factory, a serializer, and a legacy key manager registered
 * under that key's type URL.
 */
package unnamed;

public final class TinkKeyRegistrations {
    public static final PrimitiveWrapper keyManager = new PrimitiveWrapper(SivKey.class, com.google.crypto.tink.Aead.class, new t88(2));
    public static final DeterministicAeadKeyFactory keyFormat = new DeterministicAeadKeyFactory();
    public static final SivKeySerializer serializer = new SivKeySerializer();
    public static final LegacyKeyManagerImpl keyTemplate;

    static {
        // ProtoSettings.parser() runs before the legacy key manager is created.
        ProtoSettings.parser();
        keyTemplate = new LegacyKeyManagerImpl("type.googleapis.com/google.crypto.tink.AesGcmSivKey", com.google.crypto.tink.Aead.class, 2);
    }
}
