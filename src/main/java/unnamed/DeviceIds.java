package unnamed;

/**
 * This device's id as the premium account and the device information show it: the system's id
 * for the device, or this install's id (Constants.getInstallId) where the system gives none.
 */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String of(String raw) {
        return raw == null || raw.isEmpty() ? Constants.getInstallId() : raw;
    }

    public static String current() {
        return of(Constants.rawDeviceId());
    }
}
