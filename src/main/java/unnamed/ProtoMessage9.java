/*
 * A lite protocol-buffer message whose dynamicMethod serves the generic runtime, dispatching on
 * the action's ordinal. Depending on that ordinal it reports or sets the initialized flag,
 * supplies field-layout info, creates a new instance or builder, returns the shared default
 * instance, or lazily creates the parser. The default instance is built and registered in a static
 * block so the runtime can look it up by class.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessageLite implements SessionProvider {
    private int bitFlags;
    private ProtoSettings2 config;
    private int count;
    private RandomAccessList items;
    private ByteMessage name;
    private ByteMessage nameBytes;
    private ByteMessage extra;
    public ProtoMessage9() {
        this.items = ObjectArrayList.EMPTY_LIST;
        this.name = ByteMessage.EMPTY;
        // All three byte-message fields start out holding the same empty value.
        this.nameBytes = this.name;
        this.extra = this.nameBytes;
    }
    private static final ProtoMessage9 defaultInstance;
    static {
        ProtoMessage9 instance = new ProtoMessage9();
        defaultInstance = instance;
        registerDefaultInstance(instance.getClass(), instance);
    }
    @Override
    public final Object dynamicMethod(int action, GeneratedMessageLite container) {
        switch (Logger2.toOrdinal(action)) {
            case 0:
                return initialized;
            case 1:
                // Any non-null argument marks the message initialized (1); null marks it not
                // initialized (0).
                initialized = (byte) (container == null ? 0 : 1);
                return null;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", "", ProtoItem.class, "", "", "", ""});
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoBuilder2(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                // Double-checked locking on the class; because parser is volatile, a thread that
                // reads it as non-null also sees a fully built object.
                if (messageParser == null) {
                    synchronized (ProtoMessage9.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    /**
     * Starts at 2, a value that case 1 never stores; case 1 replaces it with 0 or 1.
     */
    private byte initialized = 2;
    private static volatile MessageParser parser;
}
