/*
 * Holds a lite protocol-buffer style message with two optional values, a boolean flag and an int
 * number, and tracks whether each is set with its own bit in bitField0. The static setters change
 * a given instance in place and mark its bit. dynamicMethod answers the runtime's requests by
 * ordinal, handing out the shared default instance, new instances, builders and one lazily created
 * parser.
 */
package unnamed;

public final class ProtoSettings4 extends GeneratedMessageLite<ProtoSettings4, ProtoSettings4Builder> implements SessionProvider {
    public static final int FLAG_FIELD = 1;
    public static final int NUMBER_FIELD = 2;
    private static volatile MessageParser<ProtoSettings4> PARSER;
    private static final ProtoSettings4 DEFAULT_INSTANCE = new ProtoSettings4();
    /**
     * Presence bits: 1 marks flag as set and 2 marks number, so after both setters run the value
     * is 3.
     */
    private int bitField0;
    private boolean flag;
    private int number;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings4.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings4Builder newBuilder() {
        // Built from the shared default, so a new builder starts with no presence bits set.
        return (ProtoSettings4Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns the same shared instance as getDefault.
     */
    public static ProtoSettings4 Jobs2() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings4 getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static void Dispatchers2(ProtoSettings4 session, boolean value) {
        // The bit is set before the value is stored, so even a false flag counts as present.
        session.bitField0 |= 1;
        session.flag = value;
    }

    public static void setNumber(ProtoSettings4 instance, int value) {
        instance.bitField0 |= 2;
        instance.number = value;
    }

    @Override
    public final Object dynamicMethod(int factory, GeneratedMessageLite thread) {
        // Picks the reply from the ordinal that Logger2.ordinalOf maps factory to. Ordinals not
        // listed here, such as 1, reach throw null, which raises a NullPointerException.
        switch (Logger2.ordinalOf(factory)) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoSettings4();

            case 4:
                return new ProtoSettings4Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // PARSER is volatile, so a parser stored under the lock is visible to threads that
                // read it here without locking.
                MessageParser<ProtoSettings4> parser = PARSER;
                if (parser == null) {
                    // double-checked creation of the shared parser
                    MessageParser newParser;
                    synchronized (ProtoSettings4.class) {
                        // Reads again under the lock so that two racing threads create only one
                        // parser.
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new ReferenceLoader();
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;

            default:
                throw null;
        }
    }
}
