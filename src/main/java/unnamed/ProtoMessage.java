/*
 * Message type on GeneratedMessageLite whose runtime behaviour is routed through dynamicMethod,
 * where the code from Logger2.getMethodToInvoke selects one answer. The static block creates the
 * shared default instance and registers it.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ForwardingEventListener> implements SessionProvider {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    private int count;
    private int limit;
    private int flags;

    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage> PARSER;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite generated) {
        switch (Logger2.getMethodToInvoke(methodToInvoke)) {
            // Code 0 answers byte 1. Codes 3, 4 and 5 return a new message, a new
            // ForwardingEventListener over the default instance, and the default instance itself.
            case 0:
                return (byte) 1;
            case 2:
                Object[] inforObjs = new Object[]{"", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", inforObjs);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ForwardingEventListener(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: because PARSER is volatile, the unlocked read
                // sees a fully built ReferenceLoader, and the lock lets only one be created.
                MessageParser<ProtoMessage> mp = PARSER;
                if (mp == null) {
                    synchronized (ProtoMessage.class) {
                        mp = PARSER;
                        if (mp == null) {
                            mp = new ReferenceLoader();
                            PARSER = mp;
                        }
                    }
                }
                return mp;
            // Any other code, including 1, throws a NullPointerException.
            default:
                throw null;
        }
    }

    static {
        ProtoMessage schemeInfo = new ProtoMessage();
        DEFAULT_INSTANCE = schemeInfo;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, schemeInfo);
    }
}
