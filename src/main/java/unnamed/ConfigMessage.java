/*
 * Holds a lite protocol-buffer message with two boolean flags, three millisecond durations and a
 * bit field; the constructor sets the durations to 100, 300 and 1000. The static block builds one
 * default instance and registers it with GeneratedMessageLite before dynamicMethod can hand it
 * out. dynamicMethod turns its method code into an ordinal through Logger2.ordinalOf and answers
 * with the message info, a new instance, a builder, the default instance or the shared parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements SessionProvider {
    private static final ConfigMessage DEFAULT_INSTANCE;

    private boolean flagA;
    private boolean flagB;
    private long timeoutMs;
    private long retryMs;
    private long maxMs;
    private int bitField;

    public static final int SERVER_STREAM_REQUEST_FIELD_NUMBER = 0;

    private static volatile MessageParser PARSER;

    @Override
    public Object dynamicMethod(int method, GeneratedMessageLite message) {
        int typeTag = Logger2.ordinalOf(method);
        switch (typeTag) {
            case 0:
                // Ordinal 0 answers with the byte 1; ordinal 1 has no case and reaches the throw
                // at the end.
                return (byte) 1;

            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});

            case 3:
                return new ConfigMessage();

            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // This is double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null sees a fully built parser, and only the first caller inside the class
                // lock creates the ReferenceLoader.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
        this.timeoutMs = 100L;
        this.retryMs = 300L;
        this.maxMs = 1000L;
    }
}
