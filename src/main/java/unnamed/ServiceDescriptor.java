package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One service of a UPnP device description (a &lt;service&gt; element): its type and id, the
 * control and event subscription URLs, and the actions and state variables read from its SCPD.
 */
public final class ServiceDescriptor {
    public final UpnpDevice device;
    public final String serviceType;
    public final String serviceId;
    public final String controlUrl;
    public final String eventSubUrl;
    public final List actions;
    public final List variables;

    public ServiceDescriptor(UpnpDevice device, String serviceType, String serviceId, String controlUrl,
                             String eventSubUrl, List actions, List variables) {
        this.device = device;
        this.serviceType = serviceType;
        this.serviceId = serviceId;
        this.controlUrl = controlUrl;
        this.eventSubUrl = eventSubUrl;
        this.actions = actions == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(actions));
        this.variables = variables == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(variables));
    }

    /** The id the device gives the service, such as "urn:upnp-org:serviceId:AVTransport". */
    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String toString() {
        return "ServiceDescriptor{" + serviceId + ", " + serviceType + ", control=" + controlUrl + "}";
    }

    /** Collects the fields of a &lt;service&gt; element while the description is parsed. */
    public static final class Builder {
        public String serviceType;
        public String serviceId;
        public String scpdUrl;
        public String controlUrl;
        public String eventSubUrl;
        /** The service's SCPD document as downloaded. */
        public String description;
        public final ArrayList<UpnpAction.Builder> actionBuilderList = new ArrayList<>();
        public final ArrayList<StateVariable> stateVariables = new ArrayList<>();

        /** The actions read from the SCPD. */
        public List<UpnpAction> buildActions() {
            ArrayList<UpnpAction> actions = new ArrayList<>(actionBuilderList.size());
            for (UpnpAction.Builder action : actionBuilderList) {
                actions.add(action.build());
            }
            return actions;
        }
    }
}
