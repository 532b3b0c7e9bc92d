/*
 * Protocol-buffer lite message holding a name (field 1), a repeated list of NameEntry (field 2)
 * and three int thresholds (fields 3 to 5) that default to 1000. One shared default instance is
 * registered with GeneratedMessageLite, and dynamicMethod answers the runtime's requests for
 * builders, instances, schema info and a parser.
 */
package unnamed;

public final class NameConfig extends GeneratedMessageLite<NameConfig, NameConfigBuilder> implements SessionProvider {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ENTRIES_FIELD_NUMBER = 2;
    public static final int THRESHOLD1_FIELD_NUMBER = 3;
    public static final int THRESHOLD2_FIELD_NUMBER = 4;
    public static final int THRESHOLD3_FIELD_NUMBER = 5;
    private static volatile MessageParser<NameConfig> cachedParser;
    private static final NameConfig DEFAULT_INSTANCE = new NameConfig();
    private int bitField0;
    private String name_ = "";
    private RandomAccessList<NameEntry> entries_ = ObjectArrayList.EMPTY_LIST;
    private int threshold1_ = 1000;
    private int threshold2_ = 1000;
    private int threshold3_ = 1000;

    static {
        GeneratedMessageLite.registerDefaultInstance(NameConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Rejects a null instance or value through getClass(), then marks the name as present by
     * setting bit 0 of bitField0.
     */
    public static void setName(NameConfig instance, String value) {
        instance.getClass();
        value.getClass();
        instance.bitField0 |= 1;
        instance.name_ = value;
    }

    /**
     * Both accessors return the same registered singleton.
     */
    public static NameConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        // The ordinal picks the request: 0 returns byte 1, 2 the message info, 3 a new empty
        // message, 4 a new builder, 5 the shared default and 6 the parser.
        int methodId = Logger2.ordinal(methodToInvoke);
        if (methodId == 0) {
            return (byte) 1;
        }
        if (methodId != 2) {
            if (methodId != 3) {
                if (methodId != 4) {
                    if (methodId != 5) {
                        if (methodId != 6) {
                            throw null;
                        }
                        // Lazily created parser, shared by all callers
                        MessageParser<NameConfig> parser = cachedParser;
                        // Double-checked locking: the volatile field is re-read under the class
                        // lock so racing threads all end up sharing the one ReferenceLoader that
                        // was stored.
                        if (parser == null) {
                            MessageParser messageParser;
                            synchronized (NameConfig.class) {
                                messageParser = cachedParser;
                                if (messageParser == null) {
                                    messageParser = new ReferenceLoader();
                                    cachedParser = messageParser;
                                }
                            }
                            return messageParser;
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new NameConfigBuilder();
            }
            return new NameConfig();
        }
        FieldType fieldType = FieldType.DEFAULT;
        // The object array names the entries' element class NameEntry and gives each of the three
        // threshold fields the FieldType check.
        Object[] objects = {"", "", "", NameEntry.class, "", fieldType, "", fieldType, "", fieldType};
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
    }

    /**
     * The enum check that this message's info lists for its three threshold fields. The code does
     * not show which numbers that enum holds, and nothing calls the check.
     */
    static final class FieldType {
        static final FieldType DEFAULT = new FieldType();
    }
}
