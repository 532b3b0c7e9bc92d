package unnamed;

public final class AesCtrHmacAeadKeyFormat extends GeneratedMessageLite implements SessionProvider {
    private static final AesCtrHmacAeadKeyFormat DEFAULT_INSTANCE = new AesCtrHmacAeadKeyFormat();
    private static volatile MessageParser PARSER = null;
    private int bitField0;
    private ProtoConfig config;
    private HmacKeyFormat options;

    static {
        GeneratedMessageLite.registerDefaultInstance(AesCtrHmacAeadKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static DefaultInitProxy newBuilder() {
        return (DefaultInitProxy) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCtrHmacAeadKeyFormat parseFrom(ByteMessage byteBuffer, ConfigRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static void setConfig(AesCtrHmacAeadKeyFormat instance, ProtoConfig config) {
        instance.config = config;
        instance.bitField0 |= 1;
    }

    public static void setOptions(AesCtrHmacAeadKeyFormat instance, HmacKeyFormat options) {
        instance.options = options;
        instance.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite extendableMessage) {
        int methodCase = Logger2.kindOf(i);
        switch (methodCase) {
            case 0:
                return (byte) 1;
            case 2:
                // Tink's AesCtrHmacAeadKeyFormat (aes_ctr_hmac_aead.proto): aes_ctr_key_format = 1, hmac_key_format = 2; the info string is the one protoc's lite generator gives.
                Object[] objArr = new Object[]{"bitField0", "config", "options"};
                String str = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, str, objArr);
            case 3:
                return new AesCtrHmacAeadKeyFormat();
            case 4:
                return new DefaultInitProxy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AesCtrHmacAeadKeyFormat.class) {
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

    public final ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public final HmacKeyFormat getOptions() {
        HmacKeyFormat requestInfo = this.options;
        return requestInfo == null ? HmacKeyFormat.getDefaultInstance() : requestInfo;
    }
}
