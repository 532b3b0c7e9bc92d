package unnamed;

/**
 * Tink's AesCtrKeyFormat message (aes_ctr.proto): the AES-CTR parameters (params = 1, holding
 * iv_size) and the key size in bytes (key_size = 2); the format half of an AES-CTR-HMAC AEAD key
 * format (AesCtrHmacAeadKeyFormat). Its message info is the one protobuf's lite generator gives.
 */
public final class ProtoConfig extends GeneratedMessageLite {
    private Params params;
    private int keySize;

    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoConfig message = new ProtoConfig();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, message);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Params getParams() {
        return params == null ? Params.DEFAULT_INSTANCE : params;
    }

    public final int getKeySize() {
        return keySize;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u000b",
                        new Object[]{"params", "keySize"});
            case 3:
                return new ProtoConfig();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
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

    /** Tink's AesCtrParams message: the IV size in bytes (iv_size = 1). */
    public static final class Params extends GeneratedMessageLite {
        private int ivSize;

        static final Params DEFAULT_INSTANCE;
        private static volatile MessageParser PARSER;

        static {
            Params message = new Params();
            DEFAULT_INSTANCE = message;
            GeneratedMessageLite.registerDefaultInstance(Params.class, message);
        }

        public final int getIvSize() {
            return ivSize;
        }

        @Override
        public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
            switch (Logger2.ordinal(method)) {
                case 0:
                    return (byte) 1;
                case 2:
                    return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b",
                            new Object[]{"ivSize"});
                case 3:
                    return new Params();
                case 4:
                    return new BaseHolder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (Params.class) {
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
}
