/*
 * Asks the host's analytics service for user properties matching the two keys and the flag, with
 * the receiver as the target of the result. onComplete hands the receiver a null bundle.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteTask extends TimedRunnable {
    public final BridgeContext host;
    public final String firstKey;
    public final String secondKey;
    public final boolean flag;
    public final BundleReceiverStub receiver;

    public RemoteTask(BridgeContext host, String firstKey, String secondKey, boolean flag, BundleReceiverStub receiver) {
        super(host, true);
        this.host = host;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.flag = flag;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        IAnalyticsService iAnalyticsService = this.host.service;
        // Stops before any remote call if the host holds no service.
        Preconditions3.checkNotNull(iAnalyticsService);
        iAnalyticsService.getUserProperties(this.firstKey, this.secondKey, this.flag, this.receiver);
    }

    @Override
    public final void onComplete() {
        this.receiver.deliverBundle(null);
    }
}
