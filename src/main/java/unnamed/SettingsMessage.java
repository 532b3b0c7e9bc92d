/*
 * Holds four byte-string fields of a GeneratedMessageLite message, with one presence bit per
 * field. Static setters update both the field and its bit, and the getters return the field.
 * dynamicMethod answers the base class's requests for the default instance, builders, new
 * instances, schema info and one shared parser. parseFrom runs a partial parse against the default
 * instance and then checks initialization.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite implements SessionProvider {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Bits 1, 2, 4 and 8 mark first, second, third and fourth as set; setThird uses 4 and
     * setFourth uses 8. A bit stays on once it is set.
     */
    private int bitField0;
    private ByteMessage first;
    private ByteMessage second;
    private ByteMessage third;
    private ByteMessage fourth;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    /**
     * Unset fields hold ByteMessage.EMPTY rather than null, so the getters on a fresh instance
     * return that empty value.
     */
    public SettingsMessage() {
        LiteralByteMessage empty = ByteMessage.EMPTY;
        first = empty;
        second = empty;
        third = empty;
        fourth = empty;
    }

    public static ListenerBinder newBuilder() {
        return (ListenerBinder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage parseFrom(byte[] bytes, ConfigRegistry registry) throws InvalidProtocolBufferException {
        SettingsMessage message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, bytes, bytes.length, registry);
        GeneratedMessageLite.checkInitialized(message);
        return message;
    }

    public static void setFirst(SettingsMessage settingsMessage, LiteralByteMessage byteMessage) {
        settingsMessage.bitField0 |= 1;
        settingsMessage.first = byteMessage;
    }

    public static void setSecond(SettingsMessage settingsMessage, LiteralByteMessage byteMessage) {
        settingsMessage.bitField0 |= 2;
        settingsMessage.second = byteMessage;
    }

    public static void setFourth(SettingsMessage settingsMessage, LiteralByteMessage byteMessage) {
        settingsMessage.bitField0 |= 8;
        settingsMessage.fourth = byteMessage;
    }

    public static void setThird(SettingsMessage settingsMessage, LiteralByteMessage byteMessage) {
        settingsMessage.bitField0 |= 4;
        settingsMessage.third = byteMessage;
    }

    public final ByteMessage getFirst() {
        return first;
    }

    public final ByteMessage getSecond() {
        return second;
    }

    public final ByteMessage getFourth() {
        return fourth;
    }

    public final ByteMessage getThird() {
        return third;
    }

    /**
     * Ordinal 0 gives the byte 1, 2 the message info over the default instance, 3 a new instance,
     * 4 a builder, 5 the default instance and 6 the parser. Any other ordinal, 1 included, reaches
     * throw null, which throws NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        switch (Logger2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new ListenerBinder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser;
                messageParser = PARSER;
                // The second read of the volatile PARSER, inside the class lock, stops two racing
                // threads from each storing their own ReferenceLoader.
                if (messageParser == null) {
                    synchronized (SettingsMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
    private static volatile MessageParser PARSER;
}
