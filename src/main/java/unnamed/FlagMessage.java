/*
 * Protobuf-lite message with a boolean flag and an int timeoutMillis, each with a presence bit in
 * bitField0. The static block creates and registers the default instance when the class loads, and
 * newBuilder and getDefaultInstance rely on it. dynamicMethod answers the runtime's requests by
 * selector: selector 0 returns 1, and the others return message info, a new instance, a new
 * builder, the default instance or the shared parser.
 */
package unnamed;

public final class FlagMessage extends GeneratedMessageLite<FlagMessage, FlagMessageBuilder> implements SessionProvider{
    /**
     * Bit 1 records that flag was set and bit 2 that timeoutMillis was set.
     */
    private int bitField0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private boolean flag;
    private int timeoutMillis;
    private static final FlagMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser<FlagMessage> PARSER;
    public static FlagMessageBuilder newBuilder(){
        return (FlagMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    static {
        FlagMessage message = new FlagMessage();
        DEFAULT_INSTANCE = message;
        // Registration lets the lite runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(FlagMessage.class, message);
    }
    public static FlagMessage getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }
    @Override
    public final Object dynamicMethod(int header, GeneratedMessageLite generatedMessageLite2) {
        int selector = Logger2.toOrdinal(header);
        MessageParser<FlagMessage> parser;
        // Any selector without a case, including 1, reaches throw null, which raises a
        // NullPointerException.
        switch (selector) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock ensures that only one parser is created when
                    // several threads request it for the first time together.
                    synchronized (FlagMessage.class) {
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

    public static void setFlag(FlagMessage message, boolean flag){
        // Sets the presence bit together with the value; the value alone would not record that the
        // field was set.
        message.bitField0 |= 1;
        message.flag = flag;
    }

    public static void setTimeoutMillis(FlagMessage message, int timeoutMillis){
        message.bitField0 |= 2;
        message.timeoutMillis = timeoutMillis;
    }

    /**
     * Returns the stored value whether or not bit 1 is set, so an unset flag reads as false.
     */
    public final boolean getFlag() {
        return flag;
    }
}
