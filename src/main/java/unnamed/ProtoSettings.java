package unnamed;

public final class ProtoSettings extends GeneratedMessageLite implements SessionProvider {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteMessage data;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public ProtoSettings() {
        this.data = ByteMessage.EMPTY;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
    }

    public static ProtoSettings parseFrom(ByteMessage data, ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageParser parser() {
        return ((GeneratedMessageLite) DEFAULT_INSTANCE).getParserForType();
    }

    public static void setData(ProtoSettings instance, LiteralByteMessage value) {
        instance.data = value;
    }

    public final int getBitField0() {
        return bitField0;
    }

    public final ByteMessage getData() {
        return data;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage) {
        switch (Logger2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // Tink's AesGcmSivKey (aes_gcm_siv.proto): version = 1 (held in bitField0), key_value = 3; the info string is the one protoc's lite generator gives.
                Object[] objArr = {"bitField0", "data"};
                ProtoSettings protoSettings = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(protoSettings, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000b\u0003\n", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                MessageParser messageParser2 = messageParser;
                if (messageParser == null) {
                    synchronized (ProtoSettings.class) {
                        MessageParser messageParser3 = PARSER;
                        messageParser2 = messageParser3;
                        if (messageParser3 == null) {
                            MessageParser created = new ReferenceLoader();
                            PARSER = created;
                            messageParser2 = created;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }
}
