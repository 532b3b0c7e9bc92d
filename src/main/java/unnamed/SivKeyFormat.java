package unnamed;

/**
 * Tink's AesGcmSivKeyFormat message (aes_gcm_siv.proto): the version (version = 1) and the key
 * size in bytes (key_size = 2). Its message info is the one protobuf's lite generator gives.
 */
public final class SivKeyFormat extends GeneratedMessageLite {
    private int version;
    private int keySize;

    private static final SivKeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        SivKeyFormat message = new SivKeyFormat();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(SivKeyFormat.class, message);
    }

    public final int getVersion() {
        return version;
    }

    public final int getKeySize() {
        return keySize;
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeySize(SivKeyFormat message, int keySize) {
        message.keySize = keySize;
    }

    public static SivKeyFormat parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"version", "keySize"});
            case 3:
                return new SivKeyFormat();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SivKeyFormat.class) {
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
