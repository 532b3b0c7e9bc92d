/*
 * Runs one of two analytics service calls, chosen by the constructor used. Mode 0 asks the service
 * to fetch the app instance id into a BundleReceiverStub. Mode 1 reports an activity as resumed,
 * passing the wrapped Activity and the inherited startElapsed. The work is done in execute, and
 * onComplete holds the mode-specific completion step.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class DispatchTask6 extends TimedRunnable {
    /**
     * Set to 0 by the BridgeContext constructor and to 1 by the ProxyContext one; the switches
     * treat any value other than 0 like 1.
     */
    public final int mode;
    public final Object owner4;
    public final Object payload;

    public DispatchTask6(BridgeContext og, BundleReceiverStub tb) {
        super(og, true);
        this.mode = 0;
        this.owner4 = og;
        this.payload = tb;
    }

    public DispatchTask6(ProxyContext sf, Activity activity) {
        // The base class receives the ProxyContext's base, while owner4 keeps the ProxyContext
        // itself, and execute reaches the service through base.
        super(sf.base, true);
        this.mode = 1;
        this.owner4 = sf;
        this.payload = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.mode) {
            case 0:
                IAnalyticsService analytics = ((BridgeContext) this.owner4).service;
                Preconditions3.checkNotNull(analytics);
                analytics.fetchAppInstanceId((BundleReceiverStub) this.payload);
                return;
            default:
                IAnalyticsService analytics2 = ((ProxyContext) this.owner4).base.service;
                Preconditions3.checkNotNull(analytics2);
                Activity activity = (Activity) this.payload;
                // The ObjectWrapper wrapping lets the Activity be passed through the service
                // interface as an object wrapper instead of the Activity type.
                analytics2.notifyActivityResumed(com.google.android.gms.dynamic.ObjectWrapper.wrap(activity), this.startElapsed);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 0:
                ((BundleReceiverStub) this.payload).deliverBundle(null);
                return;
            default:
                return;
        }
    }
}
