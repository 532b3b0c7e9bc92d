package unnamed;

/** Entry point of the UPnP code: each discovery gets a control point of its own. */
public final class Upnp {
    private Upnp() {
    }

    public static UpnpControlPoint controlPoint() {
        return new UpnpControlPoint(new DeviceContext());
    }
}
