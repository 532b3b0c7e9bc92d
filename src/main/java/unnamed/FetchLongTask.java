/*
 * A timed task whose kind picks the analytics service call: 0 asks for the app id, and any other
 * value asks for the app instance id. Either answer goes to receiver, and onComplete gives
 * receiver a null bundle.
 */
package unnamed;

import android.os.RemoteException;

public final class FetchLongTask extends TimedRunnable {
    public final BridgeContext bridge;
    public final BundleReceiverStub receiver;
    public final int kind;

    public FetchLongTask(BridgeContext bridge, BundleReceiverStub receiver, int kind) {
        super(bridge, true);
        this.bridge = bridge;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService service = this.bridge.service;
        Preconditions3.checkNotNull(service);
        switch (this.kind) {
            case 0:
                service.getAppId(this.receiver);
                return;
            // Every kind other than 0, for example 1 or -1, lands here.
            default:
                service.getAppInstanceId(this.receiver);
                return;
        }
    }

    @Override
    public final void onComplete() {
        this.receiver.deliverBundle(null);
    }
}
