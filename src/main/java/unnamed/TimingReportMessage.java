/*
 * Defines a message holding a list of TimingMessage entries: the static block registers one shared
 * default instance, newBuilder starts builders from it, addTiming appends entries, and
 * dynamicMethod answers the runtime's requests by index.
 */
package unnamed;

/**
 * The report of a request's timings (TaskResultMapper): one TimingMessage per recorded step, in
 * the order they were added. Its message info's text is empty, as in the tree's other messages.
 */
public final class TimingReportMessage extends GeneratedMessageLite implements SessionProvider {
    private static final TimingReportMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private RandomAccessList timings = ObjectArrayList.EMPTY_LIST;

    static {
        TimingReportMessage message = new TimingReportMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(TimingReportMessage.class, message);
    }

    public static TimingReportMessageBuilder newBuilder() {
        return (TimingReportMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * A list that cannot be modified is first replaced by a copy with room for twice its size, so
     * 3 entries ask for 6.
     */
    public static void addTiming(TimingReportMessage message, TimingMessage timing) {
        RandomAccessList list = message.timings;
        if (!list.isModifiable()) {
            int size = list.size();
            message.timings = list.mutableCopyWithCapacity(size + size);
        }
        message.timings.add(timing);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Index 0 answers 1, 2 the field layout, 3 a new message, 4 a builder, 5 the default
        // instance and 6 the parser; any other index throws a NullPointerException.
        int method = Logger2.methodIndex(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", TimingMessage.class});
        }
        if (method == 3) {
            return new TimingReportMessage();
        }
        if (method == 4) {
            return new TimingReportMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        // Double-checked: the volatile read skips the lock once the parser is set, and the second
        // check under the lock stops racing threads from making two parsers.
        MessageParser result = TimingReportMessage.parser;
        if (result == null) {
            synchronized (TimingReportMessage.class) {
                result = TimingReportMessage.parser;
                if (result == null) {
                    result = new ReferenceLoader();
                    TimingReportMessage.parser = result;
                }
            }
        }
        return result;
    }
}
