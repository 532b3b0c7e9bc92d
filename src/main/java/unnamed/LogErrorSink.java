package unnamed;

/**
 * The log that file-housekeeping failures go to (a file that could not be deleted, a log folder
 * that could not be made). The build keeps no log call at those places, so callers only take the
 * shared instance.
 */
public final class LogErrorSink {
    public static final LogErrorSink INSTANCE = new LogErrorSink();

    private LogErrorSink() {
    }
}
