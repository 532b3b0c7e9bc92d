/*
 * Defers one of several actions behind a single Runnable. The type code picks the action and the
 * target object supplies its data, so run casts target to the class that code expects. A target of
 * the wrong class for its code fails with a ClassCastException. Codes 0 to 6 each make one call on
 * their target, and any other code treats the target as a failure notice for an ad listener.
 */
package unnamed;

import android.os.RemoteException;

public final class DispatchTask11 implements Runnable {
    public final int type;
    public final Object target;

    public DispatchTask11(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Always builds a type 1 task. The result helper and output variant are not kept.
     */
    public DispatchTask11(com.android.billingclient.api.b bVar, ResultHelper resultHelper, OutputVariant outputVariant) {
        this.type = 1;
        this.target = bVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdRuntime.instance.requestQueue.submit(((QueuedAdRequest) this.target).request);
                return;
            case 1:
                ((com.android.billingclient.api.b) this.target).u(24, 4, com.android.billingclient.api.h.k);
                return;
            case 2:
                AdThreads.execute(new AdRunnable(5, ((AdConfigTask) this.target).config));
                return;
            case 3:
                AdSession session = (AdSession) this.target;
                AdCleanup.release(session.resource);
                // The session is marked released only after its resource has been handed to the
                // cleanup.
                session.released = true;
                return;
            case 4:
                TrackingRequest trackingRequest = (TrackingRequest) this.target;
                trackingRequest.owner.config.report(trackingRequest.params, false);
                return;
            case 5:
                ((AdLoaderTask) this.target).start();
                return;
            case 6:
                ((AdEventListener) this.target).dispatchEvent(5);
                return;
            default:
                AdListenerProxy listener = ((AdFailureNotifier) this.target).adapter.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdsLogBase.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
