package unnamed;

import android.os.Binder;

/**
 * Stand-in for the billing service's callback binder: what the billing client hands the service
 * (BillingService.registerCallback, the purchase-history request of TaskCallable2) so that it can
 * answer back. No billing service stands behind it, so nothing ever calls back and nothing is paid.
 */
public final class PurchaseResponseListener extends Binder {
    public final com.android.billingclient.api.b client;
    public final Object handler;
    public final boolean billingFlowInProgress;
    public final int retries;

    public PurchaseResponseListener(com.android.billingclient.api.b client, Object handler, boolean billingFlowInProgress, int retries) {
        this.client = client;
        this.handler = handler;
        this.billingFlowInProgress = billingFlowInProgress;
        this.retries = retries;
    }
}
