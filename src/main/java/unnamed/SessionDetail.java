/*
 * Each static setter writes one field of a given instance and marks it in bitField: bit 1 for
 * responseCode, bit 2 for debugMessage. This lets the runtime tell which fields were set. The
 * static block makes and registers the shared default instance.
 */
package unnamed;

/** The response code and debug message of a billing result, as the logger reports it. */
public final class SessionDetail extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final SessionDetail DEFAULT_INSTANCE;
    private int bitField;
    private int responseCode;
    private String debugMessage = "";

    public static EmptyBase newBuilder() {
        return new EmptyBase(DEFAULT_INSTANCE);
    }

    public static void setResponseCode(SessionDetail detail, int responseCode) {
        detail.bitField |= 1;
        detail.responseCode = responseCode;
    }

    public static void setDebugMessage(SessionDetail detail, String debugMessage) {
        // Throws NullPointerException on a null message before bitField or the field changes.
        debugMessage.getClass();
        detail.bitField |= 2;
        detail.debugMessage = debugMessage;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Kinds are one-based: i = 1 gives 1 and i = 4 gives a new empty message. i = 2, and
        // anything above 6, reaches default and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SessionDetail();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SessionDetail detail = new SessionDetail();
        DEFAULT_INSTANCE = detail;
        GeneratedMessageBase.registerDefaultInstance(SessionDetail.class, detail);
    }
}
