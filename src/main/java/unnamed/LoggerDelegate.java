package unnamed;

/** Holds the log sink that a ForwardingLogger writes to. */
public class LoggerDelegate {
    public final LogSink logger;

    public LoggerDelegate(LogSink logger) {
        this.logger = logger;
    }
}
