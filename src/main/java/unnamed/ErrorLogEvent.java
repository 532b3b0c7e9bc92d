/*
 * Holds one error report as five optional fields, each with its own presence bit in bitField0 that
 * its static setter turns on. dynamicMethod answers the message runtime's numbered requests: the
 * field layout, a new instance, a builder, the shared default instance, and a parser that is made
 * only once.
 */
package unnamed;

/**
 * The message that ErrorReporter logs for a caught error: the app's package, the time, and the
 * error's message, stack trace and exception class, each set through its builder.
 */
public final class ErrorLogEvent extends GeneratedMessageLite implements SessionProvider {

    private static volatile MessageParser PARSER;
    private static final ErrorLogEvent DEFAULT_INSTANCE = new ErrorLogEvent();
    private int bitField0;
    private String packageName = "";
    private long timestamp;
    private String message = "";
    private String stackTrace = "";
    private String exceptionName = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorLogEvent.class, DEFAULT_INSTANCE);
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPackageName(ErrorLogEvent event, String value) {
        // getClass throws NullPointerException on a null value before the bit or the field is
        // touched, so a null leaves the event unchanged; the timestamp is a long and needs no such
        // check.
        value.getClass();
        // The bits run 1, 2, 4, 8, 0x10 in the order the fields are declared.
        event.bitField0 |= 1;
        event.packageName = value;
    }

    public static void setTimestamp(ErrorLogEvent event, long value) {
        event.bitField0 |= 2;
        event.timestamp = value;
    }

    public static void setMessage(ErrorLogEvent event, String value) {
        value.getClass();
        event.bitField0 |= 4;
        event.message = value;
    }

    public static void setStackTrace(ErrorLogEvent event, String value) {
        value.getClass();
        event.bitField0 |= 8;
        event.stackTrace = value;
    }

    public static void setExceptionName(ErrorLogEvent event, String value) {
        value.getClass();
        event.bitField0 |= 0x10;
        event.exceptionName = value;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite argument) {
        switch (Logger2.ordinal(methodId)) {
            case 0:
                return (byte) 1;
            case 2:
                // The names are the fields declared above, in declaration order, with bitField0
                // first.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"bitField0", "packageName", "timestamp", "message", "stackTrace", "exceptionName"});
            case 3:
                return new ErrorLogEvent();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile, so a parser made by one thread is seen whole by the others;
                // the second read inside the lock stops two threads from each making one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorLogEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any other request raises a NullPointerException.
                throw null;
        }
    }
}
