package unnamed;

/** The ad client's process-wide helpers that its classes reach through instance. */
public final class ServiceContainer {
    public static final ServiceContainer instance = new ServiceContainer();
    /** The random source the ad client's helpers share (BeaconDispatcher's URL resolving). */
    public final java.util.Random random = new java.util.Random();

    public final DeviceIdUtil deviceIds = new DeviceIdUtil();
    /** The process-wide ad loader factory (a stand-in with no in-process creators). */
    public final AdLoaderFactory adLoaderFactory = new AdLoaderFactory(null, null, null, null, null);
    public final DisplayUtils displayUtils = new DisplayUtils();

    /** The value that the ad client's current request set (ServiceFactory21 kind 0 reads it); none is set here. */
    public static final Current current = new Current();

    public static final class Current {
        public volatile String value;
    }

    private ServiceContainer() {
    }
}
