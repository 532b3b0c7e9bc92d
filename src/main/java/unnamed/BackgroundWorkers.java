package unnamed;

/**
 * A stand-in for the ad SDK's internals: the shared background worker SwitchingProvider kind 4
 * binds its context-bound service to; it has no context or logger of its own.
 */
public final class BackgroundWorkers {
    public static final BackgroundWorker shared = new BackgroundWorker(null, null);

    private BackgroundWorkers() {
    }
}
