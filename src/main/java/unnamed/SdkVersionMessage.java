/*
 * A protobuf-lite message carrying three ints, major, minor and stage, which callers fill through
 * the static setters on a message made from a builder. The static block creates the single default
 * instance and registers it under this class before newBuilder or dynamicMethod can use it.
 * dynamicMethod answers the message runtime's queries by kind.
 */
package unnamed;

/**
 * The SDK version that ProviderBackedTask sends with its key: major, minor and stage (0 for a
 * release, 2 otherwise, as ProviderBackedTask sets it). Like ConfigMessage, it keeps no message
 * info of its own.
 */
public final class SdkVersionMessage extends GeneratedMessageLite implements SessionProvider {
    private static final SdkVersionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private int major;
    private int minor;
    private int stage;

    static {
        // DEFAULT_INSTANCE must be set here, since newBuilder and several dynamicMethod cases read
        // it.
        SdkVersionMessage defaultInstance = new SdkVersionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SdkVersionMessage.class, defaultInstance);
    }

    /**
     * Each builder starts from the shared default instance rather than a fresh message.
     */
    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMajor(SdkVersionMessage message, int major) {
        message.major = major;
    }

    public static void setMinor(SdkVersionMessage message, int minor) {
        message.minor = minor;
    }

    public static void setStage(SdkVersionMessage message, int stage) {
        message.stage = stage;
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageLite message) {
        switch (Logger2.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SdkVersionMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent callers create and
                // share one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SdkVersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }
}
