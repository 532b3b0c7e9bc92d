package unnamed;

/** The ad client's process-wide helpers that its classes reach through instance. */
public final class ServiceContainer {
    public static final ServiceContainer instance = new ServiceContainer();

    public final DeviceIdUtil deviceIds = new DeviceIdUtil();

    private ServiceContainer() {
    }
}
