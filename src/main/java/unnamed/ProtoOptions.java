package unnamed;

/**
 * The options message of ConfigMessage8 (its third field): a lite message whose fields nothing in
 * the app reads or sets, so it carries none of its own; what it is sent is kept as unknown fields.
 */
public final class ProtoOptions extends GeneratedMessageLite {
    private static final ProtoOptions DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoOptions message = new ProtoOptions();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoOptions.class, message);
    }

    public static ProtoOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoOptions();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoOptions.class) {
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
