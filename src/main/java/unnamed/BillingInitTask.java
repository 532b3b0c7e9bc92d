package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for the billing library's setup call: DispatchRunnable2 kind 2 resets the client's state,
 * logs the call (type d) and hands the result to the listener. Nothing is ever paid.
 */
public final class BillingInitTask {
    public interface Listener {
        void onSetupFinished(BillingResult result);
    }

    public final com.android.billingclient.api.b client;
    public final int d;
    public final Listener listener;

    public BillingInitTask(com.android.billingclient.api.b client, int callType, Listener listener) {
        this.client = client;
        this.d = callType;
        this.listener = listener;
    }

    public final void d(BillingResult result) {
        if (listener != null) {
            listener.onSetupFinished(result);
        }
    }
}
