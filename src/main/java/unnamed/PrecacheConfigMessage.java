/*
 * A protobuf-lite style message with a repeated items field, an optional config, and two int
 * fields, mode and version; each optional field has a bit in bitField (config 1, mode 2, version
 * 4). The static setters change a message in place, and newBuilder starts a builder from the
 * shared default instance registered in the static block. dynamicMethod answers the runtime's
 * generic requests by index: a constant byte, message info, a new instance, a builder, the default
 * instance, and a parser created on first use.
 */
package unnamed;

public final class PrecacheConfigMessage extends GeneratedMessageLite implements SessionProvider {
    private int bitField;
    /**
     * Starts as the shared empty list; addItem swaps in a mutable copy before the first add, so
     * the shared list is not changed.
     */
    private RandomAccessList items = ObjectArrayList.EMPTY_LIST;
    private ByteMessage config = ByteMessage.EMPTY;
    private int mode = 1;
    private int version = 1;
    private static final PrecacheConfigMessage defaultInstance = new PrecacheConfigMessage();
    private static volatile MessageParser parser = null;

    static {
        GeneratedMessageLite.registerDefaultInstance(PrecacheConfigMessage.class, defaultInstance);
    }

    public static void addItem(PrecacheConfigMessage precacheConfigMessage, LiteralByteMessage item) {
        RandomAccessList randomAccessList = precacheConfigMessage.items;
        if (!randomAccessList.isMutable()) {
            int size = randomAccessList.size();
            // The copy's capacity is twice the current size; for example, 3 items give capacity 6.
            precacheConfigMessage.items = randomAccessList.mutableCopyWithCapacity(size + size);
        }
        precacheConfigMessage.items.add(item);
    }

    public static void setConfig(PrecacheConfigMessage precacheConfigMessage, LiteralByteMessage config) {
        precacheConfigMessage.bitField |= 1;
        precacheConfigMessage.config = config;
    }

    public static void setVersion(PrecacheConfigMessage precacheConfigMessage, int i) {
        // The stored value is one less than the argument; setVersion(m, 3) stores 2.
        precacheConfigMessage.version = i - 1;
        precacheConfigMessage.bitField |= 4;
    }

    public static void setMode(PrecacheConfigMessage precacheConfigMessage) {
        // Always stores 4, whatever the current value.
        precacheConfigMessage.mode = 4;
        precacheConfigMessage.bitField |= 2;
    }

    public static DefaultRequest newBuilder() {
        return (DefaultRequest) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", FieldVerifiers.verifier, "", FieldVerifiers.verifier});
            case 3:
                return new PrecacheConfigMessage();
            case 4:
                return new DefaultRequest(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile parser is read once without a lock, and
                // again under the class lock so only one ReferenceLoader is created and published.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (PrecacheConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any index not handled above throws a NullPointerException, because throwing null
                // does that in Java.
                throw null;
        }
    }
}
