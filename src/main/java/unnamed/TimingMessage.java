/*
 * Protobuf-lite message holding a status code plus start and end times. Its static setters write
 * fields directly, and newBuilder makes a builder from the shared default instance. dynamicMethod
 * answers the runtime's per-operation requests. The default instance is created and registered
 * with GeneratedMessageLite in the static block when the class loads.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessageLite implements SessionProvider {
    /**
     * Created lazily by dynamicMethod; volatile, so the double-checked lock publishes a fully
     * built parser to other threads.
     */
    private static volatile MessageParser parser;
    private static final TimingMessage DEFAULT_INSTANCE;
    private int status;
    private long startTime;
    private long endTime;
    public static void setStartTime(TimingMessage message, long startTime) {
        message.startTime = startTime;
    }

    public static void setEndTime(TimingMessage message, long endTime) {
        message.endTime = endTime;
    }

    public static void setStatus(TimingMessage message, int status) {
        message.status = status;
    }

    public static TimingMessageBuilder newBuilder() {
        return (TimingMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Operation 0 returns 1 as the initialized flag, 2 the message info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser. Operation 1 and any other value reach
        // throw null, which raises NullPointerException.
        int method = Logger2.methodIndex(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (method == 3) {
            return new TimingMessage();
        }
        if (method == 4) {
            return new TimingMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        MessageParser result = TimingMessage.parser;
        if (result == null) {
            // The second check under the class lock stops two threads from both installing a
            // parser.
            synchronized (TimingMessage.class) {
                result = TimingMessage.parser;
                if (result == null) {
                    result = new ReferenceLoader();
                    TimingMessage.parser = result;
                }
            }
        }
        return result;
    }

    static {
        TimingMessage timingMessage = new TimingMessage();
        DEFAULT_INSTANCE = timingMessage;
        GeneratedMessageLite.registerDefaultInstance(TimingMessage.class, timingMessage);
    }
}
