package unnamed;

/** The log that the XML pull parser writes to. */
public final class ParseLog {
    public static final LogSink sink = LogSink.instance;

    private ParseLog() {
    }
}
