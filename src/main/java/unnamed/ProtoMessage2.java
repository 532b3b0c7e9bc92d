/*
 * A protobuf-lite message holding two longs, an int, a boolean and a list. Its dynamicMethod gives
 * out, by kind, the initialized marker, the message info, new instances, builders, the shared
 * default instance and a parser that is made lazily.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite
        implements SessionProvider {

    private int bitField;
    private long lastTimestamp;
    private int count;
    private boolean enabled;
    private long extraTimestamp;
    private SyncProvider entries;

    public ProtoMessage2() {
        // entries starts as the shared empty list.
        entries = ObjectArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int visitorType, GeneratedMessageLite arg) {
        switch (Logger2.kindOf(visitorType)) {
            case 0:
                // Kind 0 always reports the message as initialized (1).
                return (byte) 1;
            case 2:
                // Kind 2 builds the message info from the default instance and a six-entry object
                // array.
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = PARSER;
                if (p == null) {
                    // Double-checked locking on the class, together with the volatile PARSER,
                    // means a single parser is shared by all callers.
                    synchronized (ProtoMessage2.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ReferenceLoader();
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
        // Any other kind throws a NullPointerException.
        throw null;
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
    }

    static {
        // Registration runs after the first static block, so the default instance already exists.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
