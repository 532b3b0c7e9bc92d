package unnamed;

/**
 * Stand-in for the ad SDK's shared services (App.instance.services): it buffers no reports, so
 * flush has nothing to write, its settings stay in memory (SharedSettings), and errors go to the runtime's reporter (AdExceptionReporter).
 */
public final class AdServices {
    private final SharedSettings settings = new SharedSettings();

    public SharedSettings getSettings() {
        return settings;
    }

    /** Writes out buffered reports before a report's snapshot is read; the stand-in buffers none. */
    public void flush() {
    }

    public void reportError(String where, Throwable error) {
        App.instance.errorReporter.report(where, error);
    }
}
