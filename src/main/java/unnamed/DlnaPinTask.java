package unnamed;

import java.util.List;

/**
 * The DLNA pin task (kind 1): loads each pinned description location straight from the device
 * through the control point, noting each location in pinned before it is tried, so that
 * discovery can wait until every pinned location has shown up as a device.
 */
public final class DlnaPinTask implements Runnable {
    public final List<String> addresses;
    public final List<String> pinned;
    public final UpnpControlPoint controlPoint;
    public final int kind;

    public DlnaPinTask(List addresses, List pinned, UpnpControlPoint controlPoint, int kind) {
        this.addresses = addresses;
        this.pinned = pinned;
        this.controlPoint = controlPoint;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (String location : addresses) {
            pinned.add(location);
            controlPoint.tryAddPinnedDevice(location);
        }
    }
}
