/*
 * Message type with two int fields and two string fields that answers the generic dynamicMethod
 * calls. It registers its default instance when the class loads. It hands out new instances, a
 * builder, its message info, the default instance and a shared parser.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageLite implements SessionProvider {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int flags;
    private int count;
    private String text = "";
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser parser;

    /**
     * The request is first mapped through Logger2.methodIndex. Any index without a case throws a
     * NullPointerException from throw null.
     */
    @Override public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        int what = Logger2.methodIndex(method);
        switch (what) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] info = new Object[4];
                    info[0] = "";
                    info[1] = "";
                    info[2] = "";
                    info[3] = "";

                    ProtoMessage6 defaultInstance = DEFAULT_INSTANCE;
                    return new ProtoMessageInfo(defaultInstance, "", info);
                }
            case 3:

                return new ProtoMessage6();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Uses double-checked locking. The volatile field lets other threads see a parser
                // published by one thread. The second check under the class lock ensures only one
                // ReferenceLoader is created.
                MessageParser parser = ProtoMessage6.parser;
                if (parser == null) {
                    Class lockClass = ProtoMessage6.class;
                    synchronized (lockClass) {
                        parser = ProtoMessage6.parser;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            ProtoMessage6.parser = parser;
                        }
                    }

                }

                return parser;
            default:
                throw null;
        }
    }
}
