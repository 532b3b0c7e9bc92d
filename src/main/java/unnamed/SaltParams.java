package unnamed;

/** Tink's XAesGcmParams message: the salt size in bytes (salt_size = 1); X-AES-GCM keys and key formats hold it. */
public final class SaltParams extends GeneratedMessageLite {
    private int saltSize;

    private static final SaltParams DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        SaltParams message = new SaltParams();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(SaltParams.class, message);
    }

    public static SaltParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSaltSize(SaltParams message, int saltSize) {
        message.saltSize = saltSize;
    }

    public final int getSaltSize() {
        return saltSize;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b",
                        new Object[]{"saltSize"});
            case 3:
                return new SaltParams();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SaltParams.class) {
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
