/*
 * Lite generated message with a bit field, a timestamp and a name. It answers the
 * generated-message runtime through dynamicMethod, sharing one static default instance and one
 * lazily created parser.
 */
package unnamed;

public final class ProtoMessage15 extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage15 DEFAULT_INSTANCE = new ProtoMessage15();
    private int bitField0;
    private long timestamp;
    private String name = "";

    static {
        // The class registers its default instance as soon as it loads, before the runtime asks
        // for it.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage15.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message runtime's requests by method index
    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        // The index is first mapped through Logger2.ordinal. Cases 0 and 2 to 6 return a byte of
        // 1, message info, a new instance, a builder, the default instance and the parser. Any
        // other case, including 1, throws a NullPointerException through throw null.
        switch (Logger2.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage15 protoMessage15 = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(protoMessage15, "", objArr);
            case 3:
                return new ProtoMessage15();
            case 4:
                return new ContextHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile field, so concurrent callers create one
                // parser and then share it.
                if (messageParser == null) {
                    synchronized (ProtoMessage15.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
