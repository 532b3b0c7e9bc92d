/*
 * Logs one analytics event as a TimedRunnable over a BridgeContext: the bridge's service is read
 * only when execute runs.
 */
package unnamed;

import android.os.RemoteException;
import android.os.Bundle;

public final class SetValueTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final String origin;
    public final String name;
    public final Bundle params;

    public SetValueTask(BridgeContext bridge, String origin, String name, Bundle params) {
        super(bridge, true);
        this.bridge = bridge;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService service = this.bridge.service;
        // The service is checked at run time, not at construction, so a bridge whose service is
        // still null fails here before anything is logged.
        Preconditions3.checkNotNull(service);
        service.logEventInternal(this.origin, this.name, this.params, this.startMillis);
    }
}
