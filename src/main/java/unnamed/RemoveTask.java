/*
 * Records a screen name on the bridge's analytics service, passing the startElapsed field it
 * inherits from TimedRunnable, which is set up with the bridge and true.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoveTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final String name;

    public RemoveTask(BridgeContext bridge, String name) {
        super(bridge, true);
        this.bridge = bridge;
        this.name = name;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        service.recordScreenName(this.startElapsed, this.name);
    }
}
