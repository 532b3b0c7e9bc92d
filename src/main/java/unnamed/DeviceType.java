package unnamed;

import java.util.Arrays;
import java.util.List;

/** The kind of device the UI is laid out for; key is the value the device-type override setting stores. */
public enum DeviceType {
    Phone("phone"),
    Tablet("tablet"),
    Tv("tv");

    public static final List<DeviceType> entries = Arrays.asList(values());

    public final String key;
    /**
     * A touch layout (phone or tablet) may be switched to the TV one when a remote drives it
     * (InputModeManager: "a touch layout driven by a remote's D-pad").
     */
    public final boolean suggestsTv;

    DeviceType(String key) {
        this.key = key;
        this.suggestsTv = !"tv".equals(key);
    }
}
