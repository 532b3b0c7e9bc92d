package unnamed;

public final class KeyMessage extends GeneratedMessageLite implements SessionProvider {
    private static final KeyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteMessage keyValue;
    private AesCmacParams params;
    private int version;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, keyMessage);
    }

    public KeyMessage() {
        this.keyValue = ByteMessage.b;
    }

    public static EmptyFallbackMessage newBuilder() {
        return (EmptyFallbackMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMessage parseFrom(ByteMessage byteString, ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, byteString, configRegistry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(KeyMessage keyMessage, LiteralByteMessage literalByteMessage) {
        keyMessage.keyValue = literalByteMessage;
    }

    public static void setParams(KeyMessage keyMessage, AesCmacParams params) {
        keyMessage.params = params;
        keyMessage.bitField0 |= 1;
    }

    public final int getVersion() {
        return this.version;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params;
        if (params == null) {
            return AesCmacParams.getDefaultInstance();
        }
        return params;
    }

    public final ByteMessage getKeyValue() {
        return this.keyValue;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite arg2) {
        MessageParser parser1;
        int kind = Logger2.ordinal(methodId);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind == 4) {
                        return new EmptyFallbackMessage(DEFAULT_INSTANCE);
                    }
                    if (kind != 5) {
                        if (kind == 6) {
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                Class cls = KeyMessage.class;
                                synchronized (cls) {
                                    parser1 = PARSER;
                                    if (parser1 == null) {
                                        parser1 = new ReferenceLoader();
                                        PARSER = parser1;
                                    }
                                }
                                return parser1;
                            }
                            return messageParser;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new KeyMessage();
            }
            // Tink's AesCmacKey (aes_cmac.proto): version = 1, key_value = 2, params = 3; the info string is the one protoc's lite generator gives.
            Object[] objectArr = {"bitField0", "version", "keyValue", "params"};
            KeyMessage keyMessage = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(keyMessage, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\n\u0003\u1009\u0000", objectArr);
        }
        return (byte) 1;
    }
}
