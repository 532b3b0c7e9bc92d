/*
 * A protobuf-lite style message with a list field and a string field. Its static default instance
 * is registered with GeneratedMessageLite, and dynamicMethod answers the runtime's requests for
 * instances, schema info and a parser.
 */
package unnamed;

@Deprecated
public final class ProtoMessage18 extends GeneratedMessageLite implements SessionProvider {
    public static final int DEFAULT_VALUE;
    private static final ProtoMessage18 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * entries_ starts as the shared ObjectArrayList.EMPTY_LIST, not as a fresh list.
     */
    private RandomAccessList entries_ = ObjectArrayList.EMPTY_LIST;
    private String label_ = "";

    static {
        DEFAULT_VALUE = 0;
        DEFAULT_INSTANCE = new ProtoMessage18();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage18.class, DEFAULT_INSTANCE);
    }

    // Dispatches the runtime's requests by method kind.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Logger2.ordinal maps the raw request code to a kind; kind 1 and any kind above 6 reach
        // throw null, which raises a NullPointerException.
        int kind = Logger2.ordinal(i);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            } else {
                                // The parser is created lazily with double-checked locking: PARSER
                                // is volatile and is read again inside the class lock, so
                                // concurrent first calls share one ReferenceLoader.
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    synchronized (ProtoMessage18.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new ReferenceLoader();
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        // Kind 4 wraps the shared default instance, while kind 5 above returns
                        // that instance directly.
                        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage18();
                }
            } else {
                // Kind 2 builds the schema info from the default instance and an object array that
                // includes ListEntry.class.
                Object[] objects = {"", "", ListEntry.class};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }
}
