package unnamed;

/** Stand-in for Play services' internals: the process's reporting settings, the highest-priority ones its services handed over (DEFAULT_STATUS when one gave none). */
public final class StatusCache {
    public static final Status2 DEFAULT_STATUS = new Status2(0, 0, 0, false, false);
    private static StatusCache instance;

    public Status2 status;

    public static synchronized StatusCache getInstance() {
        if (instance == null) {
            instance = new StatusCache();
        }
        return instance;
    }
}
