/*
 * A timed task that asks the bridge's analytics service for the session id stored under key, with
 * receiver taking the answer; onComplete gives receiver a null bundle.
 */
package unnamed;

import android.os.RemoteException;

public final class FetchIntTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final String key;
    public final BundleReceiverStub receiver;

    public FetchIntTask(BridgeContext bridge, String key, BundleReceiverStub receiver) {
        super(bridge, true);
        this.bridge = bridge;
        this.key = key;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read once into a local, so the check and the call use the same reference.
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        service.getSessionId(this.key, this.receiver);
    }

    @Override
    public final void onComplete() {
        this.receiver.deliverBundle(null);
    }
}
