/*
 * Protobuf-lite message class whose dynamicMethod answers the runtime's requests by ordinal.
 * Depending on the ordinal it returns an initialized marker, the field schema, a new instance, a
 * builder, the shared default instance, or a lazily created parser. The default instance is built
 * once at class load and registered, so the runtime can find it by class.
 */
package unnamed;

public final class ConfigProtoB extends GeneratedMessageLite<ConfigProtoB, ConfigProtoBBuilder> implements SessionProvider {
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    /**
     * This field is initialized in textual order before the static block runs, so
     * registerDefaultInstance below never receives null.
     */
    private static final ConfigProtoB defaultInstance = new ConfigProtoB();
    private static volatile MessageParser<ConfigProtoB> parser;
    private int bitField;
    private ProtoMessage4 deviceInfo;
    private int flags;
    private RandomAccessList<ProtoEnvelope> entries = ObjectArrayList.EMPTY_LIST;
    private GeneratedMessageLite sessionInfo; // a message field; the code does not show its message type

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        // Any ordinal without a case, including 1, reaches the default branch, where throw null
        // raises a NullPointerException.
        switch (Logger2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", "", ProtoEnvelope.class, "", FieldVerifiers.verifier, ""});
            case 3:
                return new ConfigProtoB();
            case 4:
                return new ConfigProtoBBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field: the second read inside the lock
                // keeps two racing threads from each creating and storing their own parser.
                MessageParser<ConfigProtoB> messageParser = parser;
                if (messageParser == null) {
                    synchronized (ConfigProtoB.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProtoB.class, defaultInstance);
    }
}
