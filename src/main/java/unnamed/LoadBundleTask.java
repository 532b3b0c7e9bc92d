/*
 * Forwards a bundle request to the bridge's analytics service, passing the params, the receiver
 * and the task's start time, and hands the receiver a null bundle in onComplete.
 */
package unnamed;

import android.os.RemoteException;
import android.os.Bundle;

public final class LoadBundleTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final Bundle params;
    public final BundleReceiverStub receiver;

    public LoadBundleTask(BridgeContext bridge, Bundle params, BundleReceiverStub receiver) {
        super(bridge, true);
        this.bridge = bridge;
        this.params = params;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        // Read once into a local so that the null check and the call below use the same service
        // reference.
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        service.performAction(this.params, this.receiver, this.startMillis);
    }

    @Override
    public final void onComplete() {
        this.receiver.deliverBundle(null);
    }
}
