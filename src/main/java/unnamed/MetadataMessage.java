/*
 * Protocol-buffer lite message with a nested ChannelSettingsMessage and several numeric fields,
 * registered as the default instance when the class loads. The runtime drives it through
 * dynamicMethod, which maps an operation code to an ordinal. Depending on the ordinal it returns
 * the initialization marker, the schema info, a new instance, a builder, the shared default
 * instance or a lazily created parser.
 */
package unnamed;

public final class MetadataMessage extends GeneratedMessageLite<MetadataMessage, RequestBuilder> implements SessionProvider {
    public static final int FIELD_NUMBER_1 = 1;
    public static final int FIELD_NUMBER_2 = 2;
    public static final int FIELD_NUMBER_3 = 3;
    public static final int FIELD_NUMBER_4 = 4;
    public static final int FIELD_NUMBER_5 = 5;
    public static final int FIELD_NUMBER_6 = 6;
    private static volatile MessageParser<MetadataMessage> PARSER;
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();
    private int bitField;
    private ChannelSettingsMessage metadata;
    private int code;
    private int status;
    private int level;
    private long timestamp;
    /**
     * Field initializer with a non-zero value, so a freshly constructed message reports priority
     * 1000 rather than 0.
     */
    private int priority = 1000;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order.
        GeneratedMessageLite.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Ordinal 0 yields the byte 1; any ordinal other than 0 and 2 through 6 ends in throw
        // null, which raises NullPointerException.
        int method = Logger2.toOrdinal(i);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            MessageParser<MetadataMessage> parser = PARSER;
                            // PARSER is volatile, so a parser published inside the lock is seen
                            // fully built by threads that read it without locking. The second read
                            // inside the lock keeps two threads from each creating one.
                            if (parser == null) {
                                MessageParser newParser;
                                synchronized (MetadataMessage.class) {
                                    newParser = PARSER;
                                    if (newParser == null) {
                                        newParser = new ReferenceLoader();
                                        PARSER = newParser;
                                    }
                                }
                                return newParser;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RequestBuilder(DEFAULT_INSTANCE);
                }
                return new MetadataMessage();
            }
            Object[] objects = {"", "", FieldVerifiers.verifier, "", "", "", "", ""};
            MetadataMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
