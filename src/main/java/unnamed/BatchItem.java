package unnamed;

/**
 * The element message of BatchMessage's repeated items (its class is named in that message's
 * info, whose schema text the build kept empty), so it holds no fields: it parses as an empty
 * message, as ListEntry does through the same runtime.
 */
public final class BatchItem extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final BatchItem DEFAULT_INSTANCE = new BatchItem();

    static {
        GeneratedMessageLite.registerDefaultInstance(BatchItem.class, DEFAULT_INSTANCE);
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
                return new BatchItem();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (BatchItem.class) {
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
