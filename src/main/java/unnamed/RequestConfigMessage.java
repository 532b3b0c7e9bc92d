/*
 * Protocol-buffer-lite message with three message fields, a repeated list and two int fields. One
 * default instance is created and registered when the class loads, and every instance shares it.
 * dynamicMethod switches on a normalized code and returns that default, a fresh instance, a
 * builder, message info or a parser created once on first use.
 */
package unnamed;

public final class RequestConfigMessage
        extends GeneratedMessageLite<RequestConfigMessage, ContextRegistration>
        implements SessionProvider {

    public static final int METHOD_NEW_MUTABLE_INSTANCE = 1;
    public static final int METHOD_NEW_BUILDER = 2;
    public static final int METHOD_IS_INITIALIZED = 3;
    public static final int METHOD_MAKE_IMMUTABLE = 4;
    public static final int METHOD_GET_DEFAULT_INSTANCE = 5;
    public static final int METHOD_GET_PARSER = 6;

    private static final RequestConfigMessage DEFAULT_INSTANCE;
    /**
     * The field is volatile and checked twice, once outside and once inside the class lock in case
     * 6. So at most one parser is created, and other threads see it fully assigned.
     */
    private static volatile MessageParser<RequestConfigMessage> PARSER;

    static {
        // Registering the default during class initialization means it exists before any call to
        // dynamicMethod can return it.
        RequestConfigMessage rm = new RequestConfigMessage();
        DEFAULT_INSTANCE = rm;
        GeneratedMessageLite.registerDefaultInstance(RequestConfigMessage.class, rm);
    }

    private int bitField;
    private GeneratedMessageLite deviceInfo; // a message field; the code does not show its message type
    private GeneratedMessageLite networkInfo;
    private GeneratedMessageLite sessionInfo;
    /**
     * Starts as the shared empty list until the message gets its own list.
     */
    private RandomAccessList<GeneratedMessageLite> items = ObjectArrayList.EMPTY_LIST;
    private int priority;
    private int level;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite query) {
        // The cases below compare the normalized value, not the raw method argument.
        int options = Logger2.normalize(method);
        switch (options) {
            case 0:
                return (byte) 1;
            case 1:
            // Case 1 and any value not listed fall through to throw null, which raises a
            // NullPointerException.
            default:
                break;
            case 2: {
                Object[] obs = {"", "", "", "", "", "", GeneratedMessageLite.class, ""};
                RequestConfigMessage defaultInstance = RequestConfigMessage.DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", obs);
            }
            case 3:
                return new RequestConfigMessage();
            case 4:
                return new ContextRegistration(RequestConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return RequestConfigMessage.DEFAULT_INSTANCE;
            case 6:
                // Reading into a local first means the volatile field is read only once when the
                // parser already exists.
                MessageParser<RequestConfigMessage> parser = RequestConfigMessage.PARSER;
                if (parser == null) {
                    synchronized (RequestConfigMessage.class) {
                        parser = RequestConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

}
