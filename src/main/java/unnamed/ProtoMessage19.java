/*
 * Protobuf-lite message with a name, a count and a repeated items field, whose runtime behaviour
 * is reached through dynamicMethod. The static block creates and registers one default instance,
 * which also serves as the builder's base and the template for the message info. The parser is
 * created lazily and then shared.
 */
package unnamed;

public final class ProtoMessage19 extends GeneratedMessageLite<ProtoMessage19, MessageBuilder6> implements SessionProvider {
    public static final int COUNT_FIELD_NUMBER = 2;
    private static final ProtoMessage19 DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Declared volatile so that a parser set under the lock is seen by threads that read it
     * without locking.
     */
    private static volatile MessageParser<ProtoMessage19> PARSER;
    private int bitField;
    private int count;
    private String name = "";
    private RandomAccessList<GeneratedMessageLite> items = ObjectArrayList.EMPTY_LIST; // the code does not show the items' message type

    static {
        ProtoMessage19 defaultInstance = new ProtoMessage19();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage19.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        switch (Logger2.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", GeneratedMessageLite.class, "", FieldVerifiers.verifier};
                ProtoMessage19 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage19();
            case 4:
                return new MessageBuilder6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Checks again under the class lock so that concurrent first calls create a
                    // single parser.
                    synchronized (ProtoMessage19.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any index with no case, including 1, throws a NullPointerException, since throw
                // null does.
                throw null;
        }
    }
}
