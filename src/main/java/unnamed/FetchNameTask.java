/*
 * A timed task that asks the bridge's analytics service for the current screen name, with receiver
 * taking the answer; onComplete gives receiver a null bundle.
 */
package unnamed;

import android.os.RemoteException;

public final class FetchNameTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final BundleReceiverStub receiver;

    public FetchNameTask(BridgeContext bridge, BundleReceiverStub receiver) {
        super(bridge, true);
        this.bridge = bridge;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        // Read once, so a later change to bridge.service cannot separate the check from the call.
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        service.getCurrentScreenName(this.receiver);
    }

    @Override
    public final void onComplete() {
        this.receiver.deliverBundle(null);
    }
}
