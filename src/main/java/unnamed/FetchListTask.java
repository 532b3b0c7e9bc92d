/*
 * Runs one of two analytics-service calls chosen by kind, passing the stream name, second argument
 * and payload; the type the payload must have depends on kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class FetchListTask extends TimedRunnable {
    public final int kind;
    public final Object payload;
    public final BridgeContext session;
    public final String secondArg;
    public final String streamName;

    public FetchListTask(BridgeContext session, String streamName, String secondArg, Object payload, int kind) {
        super(session, true);
        this.kind = kind;
        this.session = session;
        this.streamName = streamName;
        this.secondArg = secondArg;
        this.payload = payload;
    }

    @Override
    public final void execute() throws RemoteException {
        // Kind 0 casts the payload to Bundle and clears a conditional property; any other kind
        // casts it to BundleReceiverStub and requests properties, so a mismatched payload throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                IAnalyticsService iAnalyticsService = this.session.service;
                // Both branches check the session's service for null before calling it.
                Preconditions3.checkNotNull(iAnalyticsService);
                iAnalyticsService.clearConditionalProperty(this.streamName, this.secondArg, (Bundle) this.payload);
                return;
            default:
                IAnalyticsService iAnalyticsService2 = this.session.service;
                Preconditions3.checkNotNull(iAnalyticsService2);
                iAnalyticsService2.getConditionalUserProperties(this.streamName, this.secondArg, (BundleReceiverStub) this.payload);
                return;
        }
    }

    @Override
    public void onComplete() {
        // Only kind 1 delivers a null bundle to its receiver here; kind 0, and any kind other than
        // 0 and 1 that took the request path, do nothing.
        switch (this.kind) {
            case 1:
                ((BundleReceiverStub) this.payload).deliverBundle(null);
                return;
            default:
                return;
        }
    }
}
