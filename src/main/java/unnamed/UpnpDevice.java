/*
 * Represents a discovered UPnP device as a tree node. Builder collects the parsed description
 * fields; build checks the required ones, gathers the UDNs of this builder and all nested
 * builders, checks them against the discovery message's UUID for a root device, and constructs the
 * device. The constructor turns each service builder into a ServiceDescriptor and each child
 * builder into an embedded UpnpDevice whose parent is this one, so a single call on the root
 * builds the whole tree. The discovery message and location can change through updateMessage,
 * which walks the tree. Equality and hash use the UDN alone.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class UpnpDevice implements DeviceNode {
    public final DeviceContext context;
    public final DeviceNode parent;
    public final String udn;
    /**
     * UDNs of this device and all its embedded descendants; a root accepts a new message only if
     * the message's UUID is among them.
     */
    public final LinkedHashSet udns;
    public final String friendlyName;
    public final String manufacturer;
    public final String modelName;
    public final String baseUrl;
    public final List<ImageInfo> icons;
    /**
     * Latest discovery response, swapped by updateMessage; the pinned state, scope id and expiry
     * are read from it.
     */
    public DiscoveryResponse message;
    public String location;

    public final ArrayList services;
    public final ArrayList children;
    /**
     * True for embedded devices, which skip the UUID check in updateMessage because their messages
     * come from the root's cascade.
     */
    public final boolean hasParent;

    public UpnpDevice(DeviceContext context, DeviceNode parent, LinkedHashSet udns, DiscoveryResponse deviceInfo, String location, String udn, String friendlyName, String manufacturer, String modelName, String baseUrl, LinkedHashMap linkedHashMap, ArrayList icons, ArrayList serviceBuilders, List childBuilders) {
        this.context = context;
        this.parent = parent;
        this.udns = udns;
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.baseUrl = baseUrl;
        this.icons = icons;
        this.message = deviceInfo;
        this.location = location;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(serviceBuilders, 10));
        Iterator it = serviceBuilders.iterator();
        while (it.hasNext()) {
            ServiceDescriptor.Builder builder = (ServiceDescriptor.Builder) it.next();
            builder.getClass();
            // Each of serviceType, serviceId, SCPDURL, controlURL and eventSubURL must be present.
            // If Checks.fail returns, the throw null still raises a NullPointerException, so a
            // missing field always aborts building the device.
            String serviceType = builder.serviceType;
            if (serviceType == null) {
                Checks.fail("serviceType must be set.");
                throw null;
            }
            String serviceId = builder.serviceId;
            if (serviceId == null) {
                Checks.fail("serviceId must be set.");
                throw null;
            }
            if (builder.scpdUrl == null) {
                Checks.fail("SCPDURL must be set.");
                throw null;
            }
            String controlUrl = builder.controlUrl;
            if (controlUrl == null) {
                Checks.fail("controlURL must be set.");
                throw null;
            }
            String eventSubUrl = builder.eventSubUrl;
            if (eventSubUrl == null) {
                Checks.fail("eventSubURL must be set.");
                throw null;
            }
            arrayList.add(new ServiceDescriptor(this, serviceType, serviceId, controlUrl, eventSubUrl, builder.buildActions(), builder.stateVariables));
        }
        this.services = arrayList;
        this.hasParent = this.parent != null;
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(childBuilders, 10));
        Iterator it2 = childBuilders.iterator();
        while (it2.hasNext()) {
            // Each child builder builds with this device as its parent and recurses through its
            // own children, so every embedded device has hasParent set.
            arrayList2.add(((Builder) it2.next()).build(this));
        }
        this.children = arrayList2;
    }

    /**
     * Pinned state, scope id and expiry all come from the current message, so they change when
     * updateMessage replaces it.
     */
    @Override // unnamed.DeviceNode
    public final boolean isPinned() {
        return this.message.isPinned();
    }

    @Override // unnamed.DeviceNode
    public final int getScopeId() {
        return this.message.getScopeId();
    }

    @Override // unnamed.DeviceNode
    public final long getExpireTime() {
        return this.message.getExpireTime();
    }

    @Override // unnamed.DeviceNode
    public final String getUdn() {
        return this.udn;
    }

    @Override // unnamed.DeviceNode
    public final String getModelName() {
        return this.modelName;
    }

    /**
     * Any DeviceNode with the same UDN is equal, which matches hashCode on udn; null is never
     * equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj != null && (obj == this || ((obj instanceof DeviceNode) && Objects2.areEqual(this.udn, ((DeviceNode) obj).getUdn())));
    }

    @Override // unnamed.DeviceNode
    public final String getFriendlyName() {
        return this.friendlyName;
    }

    /**
     * Falls back to the location when the description gave no base URL, so relative URLs resolve
     * against the location.
     */
    @Override // unnamed.DeviceNode
    public final String getBaseUrl() {
        String str = this.baseUrl;
        return str != null ? str : this.location;
    }

    @Override // unnamed.DeviceNode
    public final String getLocation() {
        return this.location;
    }

    /**
     * Searches the services in order and returns the first whose id equals str, or null when none
     * matches.
     */
    @Override // unnamed.DeviceNode
    public final ServiceDescriptor findService(String str) {
        Object obj;
        Iterator it = this.services.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Objects2.areEqual(((ServiceDescriptor) obj).getServiceId(), str)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (ServiceDescriptor) obj;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.udn.hashCode();
    }

    /**
     * A location that cannot be parsed yields an empty host instead of an exception.
     */
    @Override // unnamed.DeviceNode
    public final String getHost() {
        try {
            return new URL(this.location).getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * A pinned message is never replaced. A root takes the new message only if its UUID is one of
     * the collected UDNs; otherwise it reports the mismatch and keeps the old message. A message
     * without a location throws before anything changes. An accepted message then cascades to
     * every child.
     */
    @Override // unnamed.DeviceNode
    public final void updateMessage(DiscoveryResponse deviceInfo) {
        if (this.message.isPinned()) {
            return;
        }
        if (!this.hasParent && !this.udns.contains(deviceInfo.getUuid())) {
            Diagnostics.report("uuid and udn does not match! uuid=", deviceInfo.getUuid(), " udn=", this.udns);
            return;
        }
        String location = deviceInfo.getLocation();
        if (location == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.location = location;
        this.message = deviceInfo;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((DeviceNode) it.next()).updateMessage(deviceInfo);
        }
    }

    @Override // unnamed.DeviceNode
    public final List<ImageInfo> getIconList() {
        return this.icons;
    }

    @Override // unnamed.DeviceNode
    public final ArrayList getDeviceList() {
        return this.children;
    }

    @Override // unnamed.DeviceNode
    public final DiscoveryResponse getMessage() {
        return this.message;
    }

    @Override // unnamed.DeviceNode
    public final ArrayList getServiceList() {
        return this.services;
    }

    @Override // unnamed.DeviceNode
    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final void setEmbeddedDevices(HttpClient httpClient) {
        // The context's icon filter picks the icons whose images are fetched; each one is fetched
        // from its URL made absolute against the base URL and scope id. A failed fetch leaves that
        // icon without an image.
        List<ImageInfo> icons = this.icons;
        // No icons means nothing to filter or fetch.
        if (icons.isEmpty()) {
            return;
        }
        for (ImageInfo info : this.context.iconFilter.invoke(icons)) {
            // Only UpnpIcon entries have the url and binary fields that are filled here; other
            // ImageInfo types are skipped.
            if (!(info instanceof UpnpIcon)) {
                continue;
            }
            UpnpIcon entry = (UpnpIcon) info;
            try {
                entry.binary = httpClient.downloadBinary(IconUrls.makeAbsoluteUrl(this.message.getScopeId(), getBaseUrl(), entry.url));
            } catch (IOException e) {
                entry.binary = null;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.friendlyName;
    }

    /**
     * Mutable accumulator filled while a device description is parsed; build succeeds only after
     * the required fields are set.
     */
    public static final class Builder {
        public String description;
        public String udn;
        public String deviceType;
        public String friendlyName;
        public String manufacturer;
        public String modelName;
        public String baseUrl;
        public final DeviceContext context;
        public DiscoveryResponse message;
        public final ArrayList icons;
        public final ArrayList services;
        /**
         * Nested device builders, empty by default; each one becomes an embedded device of the
         * built device.
         */
        public List<Builder> children;
        public String location;
        public final LinkedHashMap tagMap;

        /**
         * The discovery message must carry a location, which becomes the initial location; a null
         * location throws IllegalStateException.
         */
        public Builder(DeviceContext value, DiscoveryResponse value2) {
            this.context = value;
            this.message = value2;
            this.icons = new ArrayList<>();
            this.services = new ArrayList<>();
            this.children = EmptyList.INSTANCE;
            String location = this.message.getLocation();
            if (location == null) {
                throw new IllegalStateException("Required value was null.");
            }
            this.location = location;
            // Tags of the default namespace ("") go in the first map.
            this.tagMap = new LinkedHashMap<>();
            this.tagMap.put("", new LinkedHashMap<>());
        }

        /**
         * Walks depth-first, parent before children. Builders without a UDN add nothing, and the
         * set drops duplicates while keeping insertion order.
         */
        public static void collectUdns(Builder builder, LinkedHashSet linkedHashSet) {
            String str = builder.udn;
            if (str != null) {
                linkedHashSet.add(str);
            }
            for (Builder child : builder.children) {
                collectUdns(child, linkedHashSet);
            }
        }

        /**
         * Checks the required fields in order and stops at the first one missing; if Checks.fail
         * returns, build returns null.
         */
        public final UpnpDevice build(UpnpDevice parent) {
            if (this.description == null) {
                Checks.fail("description must be set.");
                return null;
            }
            if (this.deviceType == null) {
                Checks.fail("deviceType must be set.");
                return null;
            }
            String friendlyName = this.friendlyName;
            if (friendlyName == null) {
                Checks.fail("friendlyName must be set.");
                return null;
            }
            String manufacturer = this.manufacturer;
            if (manufacturer == null) {
                Checks.fail("manufacturer must be set.");
                return null;
            }
            String modelName = this.modelName;
            if (modelName == null) {
                Checks.fail("modelName must be set.");
                return null;
            }
            String udn = this.udn;
            if (udn == null) {
                Checks.fail("UDN must be set.");
                return null;
            }
            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
            collectUdns(this, linkedHashSet);
            // Only a root is matched against the message UUID. An empty UUID on a ResolvedLocation
            // skips the check, and the UDN is stored in that message's description field instead.
            // Otherwise the UUID must be one of the collected UDNs, for example the UDN of an
            // embedded device.
            if (parent == null) {
                DiscoveryResponse deviceInfo = this.message;
                String uuid = deviceInfo.getUuid();
                if (uuid.length() == 0 && (deviceInfo instanceof ResolvedLocation)) {
                    ((ResolvedLocation) deviceInfo).description = udn;
                } else if (!linkedHashSet.contains(uuid)) {
                    throw new IllegalStateException(("uuid and udn does not match! uuid=" + uuid + " udn=" + linkedHashSet).toString());
                }
            }
            DiscoveryResponse deviceInfo = this.message;
            String location = this.location;
            String baseUrl = this.baseUrl;
            ArrayList services = this.services;
            List<Builder> children = this.children;
            DeviceContext context = this.context;
            LinkedHashMap tagMap = this.tagMap;
            ArrayList icons = this.icons;
            return new UpnpDevice(context, parent, linkedHashSet, deviceInfo, location, udn, friendlyName, manufacturer, modelName, baseUrl, tagMap, icons, services, children);
        }

        /**
         * Cascades like UpnpDevice.updateMessage but without the UUID check; a pinned current
         * message blocks the update for this builder and all of its children.
         */
        public final void updateMessage(DiscoveryResponse deviceInfo) {
            if (!this.message.isPinned()) {
                String location = deviceInfo.getLocation();
                if (location == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                this.location = location;
                this.message = deviceInfo;
                for (Builder child : this.children) {
                    child.updateMessage(deviceInfo);
                }
            }
        }
    }
}
