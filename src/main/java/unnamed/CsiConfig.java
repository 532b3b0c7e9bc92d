package unnamed;

/**
 * Stand-in for the ad SDK's internals: what a CSI reporter task sets up from: the page name, the
 * session whose id the reports carry, the reporter state and the lock its setup runs under.
 */
public final class CsiConfig {
    public final Object lock = new Object();
    public final String pageName;
    public final Session sessionInfo;
    public final CsiReporter csiState;

    public CsiConfig(String pageName, Session sessionInfo, CsiReporter csiState) {
        this.pageName = pageName;
        this.sessionInfo = sessionInfo;
        this.csiState = csiState;
    }

    /** The session the reports belong to. */
    public static final class Session {
        public final String id;

        public Session(String id) {
            this.id = id;
        }
    }
}
