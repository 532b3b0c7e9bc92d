package unnamed;

public final class KmsEnvelopeAeadKey extends GeneratedMessageLite implements SessionProvider {
    private int bitField0;
    private int value;
    private KmsEnvelopeAeadKeyFormat settings;

    private static final KmsEnvelopeAeadKey DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        KmsEnvelopeAeadKey message = new KmsEnvelopeAeadKey();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(KmsEnvelopeAeadKey.class, message);
    }

    @Override
    public final Object dynamicMethod(int header, GeneratedMessageLite generatedMessageLite2) {
        int selector = Logger2.toOrdinal(header);
        Object[] objects;
        MessageParser parser;
        switch (selector) {
            case 0:
                return (byte) 1;
            case 2:
                // Tink's KmsEnvelopeAeadKey (kms_envelope.proto): version = 1, params = 2; the info string is the one protoc's lite generator gives.
                objects = new Object[]{"bitField0", "value", "settings"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u1009\u0000", objects);
            case 3:
                return new KmsEnvelopeAeadKey();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (KmsEnvelopeAeadKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static KmsEnvelopeAeadKey parseFrom(ByteMessage data, ConfigRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSettings(KmsEnvelopeAeadKey packet4View, KmsEnvelopeAeadKeyFormat settings) {

        packet4View.settings = settings;
        packet4View.bitField0 |= 1;
    }

    public final int getValue() {
        return value;
    }

    public final KmsEnvelopeAeadKeyFormat getSettings() {
        KmsEnvelopeAeadKeyFormat builder = settings;
        return builder == null ? KmsEnvelopeAeadKeyFormat.getDefaultInstance() : builder;
    }
}
