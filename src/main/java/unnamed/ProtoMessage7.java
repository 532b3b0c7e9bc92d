package unnamed;

public final class ProtoMessage7 extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser parser;
    private static final ProtoMessage7 defaultInstance = new ProtoMessage7();
    private int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage7.class, defaultInstance);
    }

    public static FlagsBuilder newBuilder() {
        return (FlagsBuilder) defaultInstance.createBuilder();
    }

    public static ProtoMessage7 getDefaultInstance() {
        return defaultInstance;
    }

    public static void setFlags(ProtoMessage7 message, int flags) {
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
                ProtoMessage7 instance = ProtoMessage7.defaultInstance;
                return new ProtoMessageInfo(instance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", fields);
            case 3:
                return new ProtoMessage7();
            case 4:
                return new FlagsBuilder(ProtoMessage7.defaultInstance);
            case 5:
                return ProtoMessage7.defaultInstance;
            case 6:
                MessageParser current = ProtoMessage7.parser;
                if (current == null) {
                    MessageParser created;
                    synchronized (ProtoMessage7.class) {
                        created = ProtoMessage7.parser;
                        if (created == null) {
                            created = new ReferenceLoader();
                            ProtoMessage7.parser = created;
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
