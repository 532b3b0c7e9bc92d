/*
 * Protobuf-lite message holding tag, source and target strings plus start and end times as longs.
 * Each static setter also sets its own bit in bitField0 to mark the field present. dynamicMethod
 * answers the runtime's per-variant requests with the default instance, fresh instances, builders
 * or a lazily created shared parser.
 */
package unnamed;

public final class PageTimingMessage extends GeneratedMessageLite implements SessionProvider {

    private static volatile MessageParser PARSER;
    private static final PageTimingMessage DEFAULT_INSTANCE = new PageTimingMessage();
    /**
     * Presence bits: 1 tag, 2 source, 4 startTime, 8 target, 0x10 endTime; for example, setting
     * source and endTime gives 0x12.
     */
    private int bitField0;
    private String tag = "";
    private String source = "";
    private String target = "";
    private long startTime;
    private long endTime;

    static {
        GeneratedMessageLite.registerDefaultInstance(PageTimingMessage.class, DEFAULT_INSTANCE);
    }

    public static PageTimingBuilder newBuilder() {
        return (PageTimingBuilder) PageTimingMessage.DEFAULT_INSTANCE.createBuilder();
    }

    // Builder setters
    public static void clearTag(PageTimingMessage message) {
        message.bitField0 |= 1;
        message.tag = "";
    }

    public static void setSource(PageTimingMessage message, String value) {
        // getClass() on a null value throws NullPointerException before the message is touched, so
        // neither the field nor its bit changes.
        value.getClass();
        message.bitField0 |= 2;
        message.source = value;
    }

    public static void setTarget(PageTimingMessage message, String value) {
        value.getClass();
        message.bitField0 |= 8;
        message.target = value;
    }

    public static void setStartTime(PageTimingMessage message, long value) {
        message.bitField0 |= 4;
        message.startTime = value;
    }

    public static void setEndTime(PageTimingMessage message, long value) {
        message.bitField0 |= 0x10;
        message.endTime = value;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite argument) {
        int variant = Logger2.ordinalOf(methodId);
        if (variant == 0) {
            return (byte) 1;
        }
        if (variant == 2) return new ProtoMessageInfo(
                PageTimingMessage.DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", "", "", ""});
        if (variant == 3) return new PageTimingMessage();
        if (variant == 4) return new PageTimingBuilder(PageTimingMessage.DEFAULT_INSTANCE);
        if (variant == 5) return PageTimingMessage.DEFAULT_INSTANCE;
        // Any other variant, including 1, ends here, and throwing null raises a
        // NullPointerException.
        if (variant != 6) {
            throw null;
        }
        // Double-checked lazy init: the volatile read skips the lock once PARSER is set, and the
        // recheck inside the lock keeps concurrent first calls from creating two parsers.
        MessageParser parser = PageTimingMessage.PARSER;
        if (parser != null) {
            return parser;
        }
        synchronized (PageTimingMessage.class) {
            parser = PageTimingMessage.PARSER;
            if (parser == null) {
                parser = new ReferenceLoader();
                PageTimingMessage.PARSER = parser;
            }
            return parser;
        }
    }
}
