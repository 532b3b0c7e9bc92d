/*
 * Protocol-buffer-lite message with one optional ConfigPayload field. The static block registers
 * the shared default instance, and dynamicMethod answers the runtime's requests for instances,
 * builders, schema and parser. setConfig writes the field. Whether the field is present is tracked
 * in bitField rather than by checking config for null.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessageLite
        implements SessionProvider {

    private static volatile MessageParser PARSER;
    private static final ConfigMessage9 DEFAULT_INSTANCE = new ConfigMessage9();
    private int bitField;
    private ConfigPayload config;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage9.class, DEFAULT_INSTANCE);
    }

    /**
     * Dispatches on the ordinal from Logger2.toOrdinal. Ordinal 6 creates the parser lazily with
     * double-checked locking on the class, and PARSER being volatile makes the stored parser
     * visible to other threads. Ordinals not listed fall through to throw null, which raises
     * NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int kind, GeneratedMessageLite arg) {
        switch (Logger2.toOrdinal(kind)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE,
                        "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage9();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage9.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                break;
        }
        throw null;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ConfigMessage9 message, ConfigPayload cfg) {
        message.config = cfg;
        // Bit 0 records that config has been set.
        message.bitField |= 1;
    }
}
