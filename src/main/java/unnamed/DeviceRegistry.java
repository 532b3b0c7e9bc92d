package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The devices a control point has found, by UDN; the lock guards the map. */
public final class DeviceRegistry {
    /** Hears devices as the control point adds and removes them. */
    public interface Listener {
        void onDeviceAdded(UpnpDevice device);

        void onDeviceRemoved(UpnpDevice device);
    }

    private final Map<String, UpnpDevice> devices = new HashMap<>();

    public final synchronized UpnpDevice get(String udn) {
        return devices.get(udn);
    }

    /** Stores device under its UDN; true when no device had that UDN before. */
    public final synchronized boolean put(UpnpDevice device) {
        return devices.put(device.getUdn(), device) == null;
    }

    public final synchronized UpnpDevice remove(String udn) {
        return devices.remove(udn);
    }

    public final synchronized List<UpnpDevice> snapshot() {
        return new ArrayList<>(devices.values());
    }

    public final synchronized void clear() {
        devices.clear();
    }
}
