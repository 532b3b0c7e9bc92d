/*
 * Message class, built on GeneratedMessageLite, that holds a list of items plus a header message
 * field. One default instance is created and registered in the static block. It backs newBuilder,
 * the message info and the lazily created parser. dynamicMethod answers each per-operation request
 * by its ordinal, and addItem appends to the item list with copy-on-write.
 */
package unnamed;

public final class CandidateList extends GeneratedMessageLite implements SessionProvider {
    private static final CandidateList DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private GeneratedMessageLite header_; // a message field; the code does not show its message type
    private int items_;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that dynamicMethod case 1 stores.
     */
    private byte memoizedIsInitialized = 2;
    private RandomAccessList items = ObjectArrayList.EMPTY_LIST;
    private ByteMessage defaultBytes = ByteMessage.EMPTY;
    /**
     * Must stay declared after defaultBytes so that its initializer reads an already-assigned
     * value; both fields then start as ByteMessage.EMPTY.
     */
    private ByteMessage pendingBytes = defaultBytes;

    static {
        CandidateList candidateList = new CandidateList();
        DEFAULT_INSTANCE = candidateList;
        GeneratedMessageLite.registerDefaultInstance(CandidateList.class, candidateList);
    }

    public static CandidateListBuilder newBuilder() {
        return (CandidateListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(CandidateList candidateList, GeneratedMessageLite candidateItem) { // the code does not show the items' message type
        RandomAccessList randomAccessList = candidateList.items;
        // An immutable list, such as the shared EMPTY_LIST, is replaced by a mutable copy of twice
        // its size before the add. For example, a frozen list of 3 becomes a copy with capacity 6.
        if (!randomAccessList.isMutable()) {
            int size = randomAccessList.size();
            candidateList.items = randomAccessList.mutableCopyWithCapacity(size + size);
        }
        candidateList.items.add(candidateItem);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.ordinal(i)) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", GeneratedMessageLite.class, "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CandidateList();
            case 4:
                return new CandidateListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked lazy creation: the volatile PARSER is read again under the class
                // lock, so concurrent callers end up with one shared parser.
                if (messageParser == null) {
                    synchronized (CandidateList.class) {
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
