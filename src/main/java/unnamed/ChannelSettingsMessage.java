/*
 * Message in the protobuf-lite style whose behaviour is routed through dynamicMethod.
 * GeneratedMessageLite calls it with an operation code, and the switch returns one of these: the
 * byte 1, message info, a new instance, a builder, the shared default instance, or the lazily
 * built parser. The default instance is created and registered in the static block when the class
 * loads.
 */
package unnamed;

public final class ChannelSettingsMessage extends GeneratedMessageLite<ChannelSettingsMessage, ChannelSettingsBuilder> implements SessionProvider {

    public static final int VERSION_ONE = 1;
    private static final ChannelSettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ChannelSettingsMessage> PARSER;
    private int bitField0_;
    private int version_;

    public ChannelSettingsMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite methodToInvoke) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.verifier});
            case 3:
                return new ChannelSettingsMessage();
            case 4:
                return new ChannelSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // The parser is created lazily with double-checked locking. PARSER is volatile, so a
        // thread that reads it as non-null sees a fully built parser. The second check inside the
        // class lock means only one parser is ever created.
        MessageParser<ChannelSettingsMessage> parser = PARSER;
        if (parser == null) {
            synchronized (ChannelSettingsMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new ReferenceLoader();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    static {
        DEFAULT_INSTANCE = new ChannelSettingsMessage();
        GeneratedMessageLite.registerDefaultInstance(ChannelSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
