package unnamed;

public final class KmsAeadKey extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final KmsAeadKey DEFAULT_INSTANCE;

    private int bitField;
    private int count;
    private TextMessage config;

    public static FallbackResult newBuilder() {
        return (FallbackResult) DEFAULT_INSTANCE.createBuilder();
    }

    public static KmsAeadKey parseFrom(ByteMessage input, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public final int getCount() {
        return this.count;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setConfig(KmsAeadKey message, TextMessage config) {
        message.config = config;
        message.bitField |= 1;
    }

    public final TextMessage getConfig() {
        TextMessage config = this.config;
        return config == null ? TextMessage.getDefaultInstance() : config;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        int method = Logger2.toOrdinal(i);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (KmsAeadKey.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ReferenceLoader();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new FallbackResult(DEFAULT_INSTANCE);
                }
                return new KmsAeadKey();
            }
            // Tink's KmsAeadKey (kms_aead.proto): version = 1, params = 2; the info string is the one protoc's lite generator gives.
            Object[] objects = {"bitField", "count", "config"};
            KmsAeadKey defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u1009\u0000", objects);
        }
        return (byte) 1;
    }

    static {
        KmsAeadKey defaultInstance = new KmsAeadKey();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KmsAeadKey.class, defaultInstance);
    }
}
