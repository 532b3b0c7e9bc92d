/*
 * Protobuf-lite message class that serves the runtime through dynamicMethod, returning by ordinal
 * an initialized marker, the field schema, a new instance, a builder, the default instance or a
 * lazily created shared parser. Its static block creates the default instance and registers it
 * under the class.
 */
package unnamed;

public final class SettingsProtoA extends GeneratedMessageLite<SettingsProtoA, SettingsProtoABuilder> implements SessionProvider {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    private static final SettingsProtoA defaultInstance;
    private static volatile MessageParser<SettingsProtoA> parser;
    private int bitField;
    private ChannelSettingsMessage sessionInfo;
    /**
     * A newly created message starts with 1000 in this field rather than 0.
     */
    private int sampleRate = 1000;
    private GeneratedMessageLite fragments; // a message field; the code does not show its message type

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        // Ordinals with no case, such as 1, throw a NullPointerException through throw null.
        switch (Logger2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", FieldVerifiers.verifier, "", ""});
            case 3:
                return new SettingsProtoA();
            case 4:
                return new SettingsProtoABuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile read outside the lock skips synchronization once a parser exists,
                // and the repeated read inside the lock keeps a racing thread from replacing it.
                MessageParser<SettingsProtoA> messageParser = parser;
                if (messageParser == null) {
                    synchronized (SettingsProtoA.class) {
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
        SettingsProtoA instance = new SettingsProtoA();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProtoA.class, instance);
    }
}
