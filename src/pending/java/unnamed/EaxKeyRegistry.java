/*
 * Builds three shared objects for Tink AES-EAX keys once, at class load: a wrapper linking the
 * key-format message class to the Aead primitive through a key manager, a legacy key manager for
 * the AES-EAX type URL, and a key format.
 */
package unnamed;

/**
 * Статические объекты для ключей AES-EAX: фабрика ключа, описание типа ключа и формат.
 */
final public class EaxKeyRegistry {
    public static final PrimitiveWrapper KEY_PRIMITIVE_FACTORY;
    public static final LegacyKeyManagerImpl AES_EAX_KEY_TYPE;
    public static final KeyFormat KEY_FORMAT;

    static {
        final Class<EaxKeyFormatMessage> keyFormatClass = EaxKeyFormatMessage.class;
        final Class<com.google.crypto.tink.Aead> primitiveClass = com.google.crypto.tink.Aead.class;
        final var manager = new AeadKeyManager(4);
        KEY_PRIMITIVE_FACTORY = new PrimitiveWrapper(keyFormatClass, primitiveClass, manager);
        AesEaxKey.parser();
        AES_EAX_KEY_TYPE = new LegacyKeyManagerImpl("type.googleapis.com/google.crypto.tink.AesEaxKey", com.google.crypto.tink.Aead.class,
                2
        );

        KEY_FORMAT = new KeyFormat(0);

    }


}
