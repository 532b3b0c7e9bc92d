package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A UPnP device of a description, root or embedded: what it is, where it lies and what it offers. */
public interface DeviceNode {
    boolean isPinned();

    int getScopeId();

    long getExpireTime();

    String getUdn();

    String getModelName();

    String getFriendlyName();

    String getManufacturer();

    /** The URL that relative URLs of the description resolve against. */
    String getBaseUrl();

    String getLocation();

    String getHost();

    /** The service with that id, or null. */
    ServiceDescriptor findService(String serviceId);

    /** Takes a newer announcement of the device, for it and its embedded devices. */
    void updateMessage(DiscoveryResponse message);

    DiscoveryResponse getMessage();

    List<ImageInfo> getIconList();

    ArrayList getDeviceList();

    ArrayList getServiceList();
}
