/*
 * Message class with two int fields and two byte payloads. dynamicMethod hands out its per-mode
 * objects: a flag, message info, a new instance, a builder, the default instance or the parser.
 * The static initializer builds and registers a single default instance, and the parser is created
 * on first request.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageLite implements SessionProvider {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version_;
    private int flags_;
    private ByteMessage payload_ = ByteMessage.EMPTY;
    /**
     * Field initializers run in order, so this starts as the same ByteMessage.EMPTY as payload_.
     */
    private ByteMessage extraPayload_ = this.payload_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        switch (Logger2.getMode(i)) {
            case 0:
                // Mode 0 always answers 1; mode 1 and unknown modes reach default and throw
                // NullPointerException.
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking. The volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each installing a parser.
                if (parser == null) {
                    synchronized (ProtoSettings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoSettings2 defaultInstance = new ProtoSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings2.class, defaultInstance);
    }
}
