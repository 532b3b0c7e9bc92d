/*
 * Captures a client, a result and a listener so they can be run later as a Runnable, for example
 * on another thread. When run, it passes all three, in that order, to the static g.L.
 */
package unnamed;

public final class BillingCallbackRunnable implements Runnable {
    public final BillingResultListener callback;
    public final com.android.billingclient.api.f result;
    public final com.android.billingclient.api.g client;

    public BillingCallbackRunnable(com.android.billingclient.api.g client, com.android.billingclient.api.f result, BillingResultListener callback) {
        this.client = client;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.g.L(client, result, callback);
    }
}
