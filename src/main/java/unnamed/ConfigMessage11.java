package unnamed;

public final class ConfigMessage11 extends GeneratedMessageLite implements SessionProvider {
    private static final ConfigMessage11 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int version_;
    private String title_ = "";

    static {
        ConfigMessage11 protobufLite = new ConfigMessage11();
        DEFAULT_INSTANCE = protobufLite;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage11.class, protobufLite);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessage2) {
        int schemeComponentPatterns = Logger2.ordinal(method);
        if (schemeComponentPatterns != 0) {
            if (schemeComponentPatterns != 2) {
                if (schemeComponentPatterns != 3) {
                    if (schemeComponentPatterns != 4) {
                        if (schemeComponentPatterns != 5) {
                            if (schemeComponentPatterns == 6) {
                                MessageParser protobufLite = parser;
                                if (protobufLite == null) {
                                    synchronized (ConfigMessage11.class) {
                                        protobufLite = parser;
                                        if (protobufLite == null) {
                                            MessageParser reflectiveGeneratedMessage = new ReferenceLoader();
                                            parser = reflectiveGeneratedMessage;
                                            return reflectiveGeneratedMessage;
                                        }
                                    }
                                }
                                return protobufLite;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WrappedDefaultResult(DEFAULT_INSTANCE);
                }
                return new ConfigMessage11();
            }
            Object[] newMessageInfo = {"", "", FieldVerifiers.verifier, ""};
            ConfigMessage11 protobufLite2 = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(protobufLite2, "", newMessageInfo);
        }
        return (byte) 1;
    }
}
