package unnamed;

/**
 * Where CrashReporter.appendLog turns when the record limit leaves no room for text; the build
 * keeps no call there, so callers only take the shared instance.
 */
public final class LogNoop {
    public static final LogNoop INSTANCE = new LogNoop();

    private LogNoop() {
    }
}
