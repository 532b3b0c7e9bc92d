package unnamed;

/**
 * The context message that the billing logger puts at the head of each envelope it sends: the
 * result code of the last call and the time of the event.
 */
public final class LogContext extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final LogContext DEFAULT_INSTANCE;
    private int bitField;
    private int code;
    private long time;

    public static void setCode(LogContext logContext, int code) {
        logContext.bitField |= 1;
        logContext.code = code;
    }

    public static void setTime(LogContext logContext, long time) {
        logContext.bitField |= 2;
        logContext.time = time;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LogContext();
            case 4:
                return new LogContextBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        LogContext logContext = new LogContext();
        DEFAULT_INSTANCE = logContext;
        GeneratedMessageBase.registerDefaultInstance(LogContext.class, logContext);
    }
}
