package unnamed;

/**
 * The element message of ProtoMessage18's repeated entries (its class is named in that message's
 * info). The build kept none of its fields' names or schema, so it holds none: it parses as an
 * empty message, as ProtoMessage15 and the tree's other messages do through the same runtime.
 */
public final class ListEntry extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final ListEntry DEFAULT_INSTANCE = new ListEntry();

    static {
        GeneratedMessageLite.registerDefaultInstance(ListEntry.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message runtime's requests by method index
    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListEntry();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ListEntry.class) {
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
