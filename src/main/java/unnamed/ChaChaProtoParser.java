package unnamed;

/**
 * Tink's ChaCha20Poly1305KeyFormat message, which has no fields: parsing a key template's payload
 * with it only checks that the payload decodes.
 */
public final class ChaChaProtoParser extends GeneratedMessageLite {
    private static final ChaChaProtoParser DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ChaChaProtoParser message = new ChaChaProtoParser();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ChaChaProtoParser.class, message);
    }

    public static ChaChaProtoParser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChaChaProtoParser parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ChaChaProtoParser();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ChaChaProtoParser.class) {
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
