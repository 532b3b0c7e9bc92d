package unnamed;

public final class SignalMessage extends GeneratedMessageLite implements SessionProvider {
    private static final SignalMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private String label_ = "";
    private ByteStringMessage payload_;
    private String tag_ = "";
    private long timestamp_;

    static {
        SignalMessage signalMessage = new SignalMessage();
        DEFAULT_INSTANCE = signalMessage;
        GeneratedMessageLite.registerDefaultInstance(SignalMessage.class, signalMessage);
    }

    @Override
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
                                    synchronized (SignalMessage.class) {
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
                    return new WrappedFallbackResult(DEFAULT_INSTANCE);
                }
                return new SignalMessage();
            }
            Object[] newMessageInfo = {"", "", "", "", ""};
            SignalMessage protobufLite2 = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(protobufLite2, "", newMessageInfo);
        }
        return (byte) 1;
    }
}
