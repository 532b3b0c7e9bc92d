/*
 * Packs several unrelated deferred jobs into one Runnable. A constructor stores an int type with
 * its payload, and run switches on type, casts the payload to the class that case expects, and
 * does that case's work. The payload's class must match the type, or run throws
 * ClassCastException. Billing callbacks, an app-set-id refresh, an event-target action, sending a
 * tracking request and error reporting all pass through this one path.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the branch in run: 0 to 6 each have their own case, and any other value treats the
     * payload as a Throwable to report.
     */
    public final int type;
    public final Object payload;

    public DispatchRunnable2(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public DispatchRunnable2(com.android.billingclient.api.b client, Fallback fallback) {
        this.type = 0;
        this.payload = client;
    }

    public DispatchRunnable2(EventTargetImpl target) {
        this.type = 5;
        // Held weakly so that a queued runnable does not keep the target reachable; case 5 does
        // nothing once the target has been collected.
        this.payload = new WeakReference<>(target);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((com.android.billingclient.api.b) this.payload).u(24, 3, com.android.billingclient.api.h.k);
                return;
            case 1: {
                BillingServiceConnection connection = (BillingServiceConnection) this.payload;
                // Anything the disconnect callback throws is caught and logged, so a failing
                // listener cannot escape run and end the thread running it.
                try {
                    connection.b.B.b();
                } catch (Throwable th) {
                    BillingLogger.i("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
                }
                return;
            }
            case 2: {
                BillingInitTask task = (BillingInitTask) this.payload;
                com.android.billingclient.api.b client = task.client;
                client.D(0);
                com.android.billingclient.api.BillingResult niceResult = com.android.billingclient.api.h.k;
                client.C(24, task.d, niceResult);
                task.d(niceResult);
                return;
            }
            case 3: {
                BillingService service = (BillingService) ((ServiceHolder) this.payload).service;
                if (service != null) {
                    service.e();
                    return;
                }
                return;
            }
            case 4:
                GeneralUtils.refreshAppSetIdTask(true, (android.content.Context) ((PendingFetch) this.payload).context);
                return;
            case 5: {
                WeakReference ref = (WeakReference) this.payload;
                EventTargetImpl target = (EventTargetImpl) ref.get();
                if (target != null) {
                    target.runAction(new MiscUtils(28));
                    return;
                }
                return;
            }
            case 6: {
                TrackingRequest request = (TrackingRequest) this.payload;
                Backend tracker = request.owner.config;
                ConcurrentHashMap params = request.params;
                // getClass() here only forces a NullPointerException when tracker is null.
                tracker.getClass();
                // An empty parameter map is rejected with a warning, and nothing is built or sent.
                if (params.isEmpty()) {
                    AdsLogBase.warn("Empty paramMap.");
                    return;
                }
                tracker.a(params);
                String queryString = tracker.f.a(params);
                DebugLog.logChunked(queryString);
                BooleanFlagDefinition flag = FlagKeys.Jc;
                StoreHolder storeHolder = StoreHolder.INSTANCE;
                // The query string is sent on the tracker's executor only when flag Jc is set in
                // the tertiary store or tracker.e is true; otherwise it is only logged.
                if (((Boolean) storeHolder.tertiaryStore.get(flag)).booleanValue() || tracker.e) {
                    tracker.executor.execute(new IndexedTask(tracker, 5, queryString));
                    return;
                }
                return;
            }
            default: {
                BooleanFlagDefinition flag2 = FlagKeys.ba;
                StoreHolder storeHolder2 = StoreHolder.INSTANCE;
                // Flag ba decides the route: when set, the Throwable payload is reported
                // unsampled; otherwise it goes through reportSampled under a different tag.
                boolean unsampled = ((Boolean) storeHolder2.tertiaryStore.get(flag2)).booleanValue();
                Throwable th = (Throwable) this.payload;
                if (unsampled) {
                    App.instance.errorReporter.report("TopicsSignalUnsampled.fetchTopicsSignal", th);
                    return;
                } else {
                    App.instance.errorReporter.reportSampled("TopicsSignal.fetchTopicsSignal", th);
                    return;
                }
            }
        }
    }
}
