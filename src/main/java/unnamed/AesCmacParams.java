package unnamed;

public final class AesCmacParams extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser parser;
    private static final AesCmacParams defaultInstance = new AesCmacParams();
    private int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(AesCmacParams.class, defaultInstance);
    }

    public static FlagsBuilder newBuilder() {
        return (FlagsBuilder) defaultInstance.createBuilder();
    }

    public static AesCmacParams getDefaultInstance() {
        return defaultInstance;
    }

    public static void setFlags(AesCmacParams message, int flags) {
        message.flags = flags;
    }

    public final int getFlags() {
        return flags;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
        switch (Logger2.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // Tink's AesCmacParams (aes_cmac.proto): tag_size = 1; the info string is the one protoc's lite generator gives.
                Object[] fields = {"flags"};
                AesCmacParams instance = AesCmacParams.defaultInstance;
                return new ProtoMessageInfo(instance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", fields);
            case 3:
                return new AesCmacParams();
            case 4:
                return new FlagsBuilder(AesCmacParams.defaultInstance);
            case 5:
                return AesCmacParams.defaultInstance;
            case 6:
                MessageParser current = AesCmacParams.parser;
                if (current == null) {
                    MessageParser created;
                    synchronized (AesCmacParams.class) {
                        created = AesCmacParams.parser;
                        if (created == null) {
                            created = new ReferenceLoader();
                            AesCmacParams.parser = created;
                        }
                    }
                    return created;
                }
                return current;
            default:
                throw null;
        }
    }
}
