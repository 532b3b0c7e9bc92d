package unnamed;

/**
 * A protobuf-lite style message with an optional detail and an optional timestamp. Presence of
 * each is tracked by bits in bitField0_. The static default instance is registered at class load
 * and backs both newBuilder and the answers dynamicMethod gives.
 */
public final class SessionEventProto extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final SessionEventProto DEFAULT_INSTANCE;
    /**
     * Bit 1 marks detail as set and bit 2 marks the timestamp as set.
     */
    private int bitField0_;
    private long timestampMicros_;
    private EventDetail detail_;

    public static FallbackWrapper newBuilder() {
        // The cast matches the FallbackWrapper that dynamicMethod builds when p0 is 5.
        return (FallbackWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDetail(SessionEventProto message, EventDetail value) {
        message.detail_ = value;
        message.bitField0_ |= 1;
    }

    public static void setTimestampMicros(SessionEventProto message, long value) {
        message.bitField0_ |= 2;
        message.timestampMicros_ = value;
    }

    static {
        SessionEventProto messageLite = new SessionEventProto();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageBase.registerDefaultInstance(SessionEventProto.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int p0) {
        Object objNewMessageInfo;
        // The result depends on p0. A value of 1 reports an initialized state as byte 1. 3 gives
        // the message info, 4 a fresh instance, 5 a builder and 6 the default instance. Any other
        // value, including 2, reaches throw null and raises NullPointerException.
        switch (p0 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objNewMessageInfo = new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                break;
            case 3:
                objNewMessageInfo = new SessionEventProto();
                break;
            case 4:
                objNewMessageInfo = new FallbackWrapper(DEFAULT_INSTANCE);
                break;
            case 5:
                objNewMessageInfo = DEFAULT_INSTANCE;
                break;
            default:
                throw null;
        }
        return objNewMessageInfo;
    }
}
