/*
 * Protobuf-lite message holding a ChannelSettingsMessage, an OptionsMessage and a timeoutMillis,
 * with presence tracked in bitField0. Its default instance is created and registered when the
 * class loads. dynamicMethod follows the same selector scheme as the other lite messages: 0
 * returns 1, and 2 to 6 return message info, a new instance, a builder over the default, the
 * default itself or the lazily created parser.
 */
package unnamed;

public final class MessageSettings extends GeneratedMessageLite<MessageSettings, MessageSettingsBuilder> implements SessionProvider{
    private int bitField0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private ChannelSettingsMessage settings;
    private OptionsMessage options;
    /**
     * Every instance built by the constructor, the default included, starts with 1000 instead of
     * 0.
     */
    private int timeoutMillis = 1000;
    private static final MessageSettings DEFAULT_INSTANCE;
    private static volatile MessageParser<MessageSettings> PARSER;

    static {
        MessageSettings msgSettings = new MessageSettings();
        DEFAULT_INSTANCE = msgSettings;
        GeneratedMessageLite.registerDefaultInstance(MessageSettings.class, msgSettings);
    }
    @Override
    public final Object dynamicMethod(int header, GeneratedMessageLite generatedMessageLite2) {
        int selector = Logger2.toOrdinal(header);
        MessageParser<MessageSettings> parser;
        switch (selector) {
            case 0:
                return (byte) 1;
            case 2:
                // FieldVerifiers.verifier is passed in the object list alongside the field entries
                // for the runtime to use with the message info.
                Object[] objects = {"", "", FieldVerifiers.verifier, "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageSettings();
            case 4:
                // The builder is handed the default instance to start from.
                return new MessageSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    // Double-checked under the class lock so concurrent first requests share a
                    // single parser.
                    synchronized (MessageSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unhandled selectors raise a NullPointerException through throw null.
                throw null;
        }
    }
}
