package unnamed;

/**
 * Статические объекты для ключей AES-EAX: фабрика ключа, описание типа ключа и формат.
 */
final public class EaxKeyRegistry {
    public static final KeyPrimitiveFactory KEY_PRIMITIVE_FACTORY;
    public static final TypedKeyDescriptor AES_EAX_KEY_TYPE;
    public static final KeyFormat KEY_FORMAT;

    static {
        final Class<EaxKeyFormatMessage> keyFormatClass = EaxKeyFormatMessage.class;
        final Class<EaxKeyMessage> primitiveClass = EaxKeyMessage.class;
        final var manager = new AeadKeyManager(4);
        KEY_PRIMITIVE_FACTORY = new KeyPrimitiveFactory(keyFormatClass, primitiveClass, manager);
        SettingsMessage6.parser();
        AES_EAX_KEY_TYPE = new TypedKeyDescriptor("type.googleapis.com/google.crypto.tink.AesEaxKey", EaxKeyMessage.class,
                2
        );

        KEY_FORMAT = new KeyFormat(0);

    }


}
