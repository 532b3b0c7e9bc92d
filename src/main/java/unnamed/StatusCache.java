package unnamed;

/** Stand-in for Play services' internals: the process's reporting settings, the highest-priority ones its services handed over (DEFAULT_STATUS when one gave none). */
public final class StatusCache {
    public static final RootTelemetryConfiguration DEFAULT_STATUS = new RootTelemetryConfiguration(0, 0, 0, false, false);
    private static StatusCache instance;

    public RootTelemetryConfiguration status;

    public static synchronized StatusCache getInstance() {
        if (instance == null) {
            instance = new StatusCache();
        }
        return instance;
    }
}
