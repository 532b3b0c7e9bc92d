package unnamed;

/**
 * Tink's XChaCha20Poly1305KeyFormat message (xchacha20_poly1305.proto): only the version
 * (version = 3). Its message info is the one protobuf's lite generator gives.
 */
public final class ChaChaKeyFormat extends GeneratedMessageLite {
    private int version;

    private static final ChaChaKeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ChaChaKeyFormat message = new ChaChaKeyFormat();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ChaChaKeyFormat.class, message);
    }

    public static ChaChaKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return version;
    }

    public static ChaChaKeyFormat parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\u000b", new Object[]{"version"});
            case 3:
                return new ChaChaKeyFormat();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ChaChaKeyFormat.class) {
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
