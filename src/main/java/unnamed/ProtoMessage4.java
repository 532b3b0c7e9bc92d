/*
 * Defines a lite protocol-buffer style message whose single dynamicMethod answers the runtime's
 * requests: a new instance, the shared default instance, the schema info, a builder, the
 * initialized check or the parser. The static block creates the default instance and registers it
 * with GeneratedMessageLite, so every later request that returns or wraps defaultInstance finds it
 * set.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite<ProtoMessage4, ProtoMessage4Builder> implements SessionProvider {
    public static final int METHOD_IS_INITIALIZED = ((byte) 1);

    public static final int METHOD_BUILD_INFO = (byte) 2;

    public static final int METHOD_NEW_INSTANCE = (byte) 3;

    public static final int METHOD_NEW_BUILDER = (byte) 4;

    private static final ProtoMessage4 defaultInstance;

    private static volatile MessageParser<ProtoMessage4> parser;

    static {
        ProtoMessage4 processor = new ProtoMessage4();
        defaultInstance = processor;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, processor);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        MessageParser generatedMessage2;
        // The incoming code is mapped through Logger2.ordinal; any result without a case reaches
        // throw null, which raises a NullPointerException.
        switch (Logger2.ordinal(i)) {
            default:
                throw null;

            case 3:
                return new ProtoMessage4();

            case 5:
                return defaultInstance;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[]{"", "", "", SubMessageDefaults.DEFAULT_SUB, "", ""});

            case 4:
                return new ProtoMessage4Builder(defaultInstance);

            case 0:
                // Returns 1, so the message always reports itself initialized.
                return (byte) 1;

            case 6:
                // Double-checked locking: the volatile field is read without the lock and again
                // under the class lock, so only one ReferenceLoader is stored as the parser even
                // when threads race.
                generatedMessage2 = parser;
                if (generatedMessage2 == null) {
                    synchronized (ProtoMessage4.class) {
                        generatedMessage2 = parser;
                        if (generatedMessage2 == null) {
                            generatedMessage2 = new ReferenceLoader();
                            parser = generatedMessage2;
                        }
                    }
                }
                return generatedMessage2;
        }
    }

    private int bitField;

    private String name = "";

    private int kind;

    private GeneratedMessageLite subMessage; // a message field; the code does not show its message type

    /**
     * Starts as the shared ListUtils.syncList rather than a fresh list per message.
     */
    private SyncProvider values = ListUtils.syncList;

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class SubMessageDefaults {
        static final SubMessageDefaults DEFAULT_SUB = new SubMessageDefaults();
    }
}
