package unnamed;

public final class ProtoMessage10 extends GeneratedMessageLite implements SessionProvider {
    private static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();
    private static volatile MessageParser PARSER = null;
    private int bitField0;
    private ProtoConfig config;
    private ProtoMessage14 options;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    public static DefaultInitProxy newBuilder() {
        return (DefaultInitProxy) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage10 parseFrom(ByteMessage byteBuffer, ConfigRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProtoMessage10) GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static void setConfig(ProtoMessage10 httpConfig, ProtoConfig dumpConfig) {
        httpConfig.config = dumpConfig;
        httpConfig.bitField0 |= 1;
    }

    public static void setOptions(ProtoMessage10 httpConfig, ProtoMessage14 requestInfo) {
        httpConfig.options = requestInfo;
        httpConfig.bitField0 |= 2;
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
                return new ProtoMessage10();
            case 4:
                return new DefaultInitProxy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser defaultInitProxy = PARSER;
                if (defaultInitProxy == null) {
                    synchronized (ProtoMessage10.class) {
                        defaultInitProxy = PARSER;
                        if (defaultInitProxy == null) {
                            defaultInitProxy = new ReferenceLoader();
                            PARSER = defaultInitProxy;
                        }
                    }
                }
                return defaultInitProxy;
            default:
                throw null;
        }
    }

    public final ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public final ProtoMessage14 getOptions() {
        ProtoMessage14 requestInfo = this.options;
        return requestInfo == null ? ProtoMessage14.getDefaultInstance() : requestInfo;
    }
}
