package unnamed;

/**
 * Starts the VOD library's first load once per process, when the library screen is first built or
 * its tabs reloaded (VodLibraryFragment).
 */
public final class Warmup {
    public static final Warmup INSTANCE = new Warmup();
    public boolean started;

    public synchronized void ensureStarted() {
        if (this.started) {
            return;
        }
        this.started = true;
        VodService.catalog.ensureLoaded();
    }
}
