package unnamed;

/**
 * Stand-in for the ad SDK's shared services (App.instance.services): it buffers no reports, so
 * flush has nothing to write, and errors go to the runtime's reporter (AdExceptionReporter).
 */
public final class AdServices {

    /** Writes out buffered reports before a report's snapshot is read; the stand-in buffers none. */
    public void flush() {
    }

    public void reportError(String where, Throwable error) {
        App.instance.errorReporter.report(where, error);
    }
}
