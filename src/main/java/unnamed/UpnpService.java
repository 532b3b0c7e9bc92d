package unnamed;

/**
 * A media server's content directory, as DlnaProvider keeps it per device: where its SOAP actions
 * go, and what its search can do. A search that failed is not tried again before retryAfter; one
 * the server refused is not tried again at all.
 */
public final class UpnpService {
    public final String udn;
    public final String friendlyName;
    public final String controlUrl;
    public final String serviceType;
    public final UpnpUtil.Caps searchCaps;
    public volatile boolean searchUnsupported;
    public volatile long retryAfter;

    public UpnpService(String udn, String friendlyName, String controlUrl, String serviceType, UpnpUtil.Caps searchCaps) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.controlUrl = controlUrl;
        this.serviceType = serviceType;
        this.searchCaps = searchCaps;
    }
}
