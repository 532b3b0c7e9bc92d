package unnamed;

/**
 * Tink's XAesGcmKey message (x_aes_gcm.proto): the version (version = 1), the parameters
 * (params = 2, holding salt_size) and the key bytes (key_value = 3). Its message info is the one
 * protobuf's lite generator gives.
 */
public final class XAesGcmKeyProto extends GeneratedMessageLite {
    private int version;
    private SaltParams params;
    private ByteMessage keyValue = ByteMessage.EMPTY;

    private static final XAesGcmKeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        XAesGcmKeyProto message = new XAesGcmKeyProto();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(XAesGcmKeyProto.class, message);
    }

    public static XAesGcmKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setParams(XAesGcmKeyProto message, SaltParams params) {
        message.params = params;
    }

    public static void setKeyValue(XAesGcmKeyProto message, ByteMessage keyValue) {
        message.keyValue = keyValue;
    }

    public final SaltParams getParams() {
        return params == null ? SaltParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return version;
    }

    public final ByteMessage getKeyValue() {
        return keyValue;
    }

    public static XAesGcmKeyProto parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n",
                        new Object[]{"version", "params", "keyValue"});
            case 3:
                return new XAesGcmKeyProto();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (XAesGcmKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
