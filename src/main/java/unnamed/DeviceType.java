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

    DeviceType(String key) {
        this.key = key;
    }
}
