package unnamed;

/**
 * Tink's XChaCha20Poly1305Key message (xchacha20_poly1305.proto): the version (version = 1) and
 * the key bytes (key_value = 3). Its message info is the one protobuf's lite generator gives.
 */
public final class XChaChaKeyProto extends GeneratedMessageLite {
    private int version;
    private ByteMessage keyValue = ByteMessage.EMPTY;

    private static final XChaChaKeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        XChaChaKeyProto message = new XChaChaKeyProto();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(XChaChaKeyProto.class, message);
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setKeyValue(XChaChaKeyProto message, ByteMessage keyValue) {
        message.keyValue = keyValue;
    }

    public final int getVersion() {
        return version;
    }

    public final ByteMessage getKeyValue() {
        return keyValue;
    }

    public static XChaChaKeyProto parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000b\u0003\n", new Object[]{"version", "keyValue"});
            case 3:
                return new XChaChaKeyProto();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (XChaChaKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
