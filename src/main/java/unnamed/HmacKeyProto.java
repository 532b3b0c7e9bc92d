package unnamed;

/**
 * The HMAC key message (google.crypto.tink.HmacKey): a version, the HMAC parameters (hash type
 * and tag length) and the key bytes.
 */
public final class HmacKeyProto extends GeneratedMessageLite implements SessionProvider {
    private static final HmacKeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteMessage keyValue;
    private HashSettings params;
    private int version;

    static {
        HmacKeyProto message = new HmacKeyProto();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(HmacKeyProto.class, message);
    }

    public HmacKeyProto() {
        this.keyValue = ByteMessage.b;
    }

    public static HmacKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The message's parser (HmacKey.parser(), which the HMAC key manager reads as it starts). */
    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static FallbackRequest newBuilder() {
        return (FallbackRequest) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyValue(HmacKeyProto message, ByteMessage keyValue) {
        keyValue.getClass();
        message.keyValue = keyValue;
    }

    public static void setParams(HmacKeyProto message, HashSettings params) {
        params.getClass();
        message.params = params;
        message.bitField0 |= 1;
    }

    public final int getVersion() {
        return this.version;
    }

    public final HashSettings getParams() {
        return this.params == null ? HashSettings.getDefaultInstance() : this.params;
    }

    public final ByteMessage getKeyValue() {
        return this.keyValue;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(methodId)) {
            case 0:
                return (byte) 1;
            case 2:
                // Tink's HmacKey (hmac.proto): version = 1, params = 2, key_value = 3; the info string is the one protoc's lite generator gives.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u1009\u0000\u0003\n", new Object[]{"bitField0", "version", "params", "keyValue"});
            case 3:
                return new HmacKeyProto();
            case 4:
                return new FallbackRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (HmacKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
