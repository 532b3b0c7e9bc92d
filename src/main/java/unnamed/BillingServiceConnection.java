package unnamed;

/**
 * Stand-in for the billing library's service connection: it keeps the client (b) whose state
 * listener DispatchRunnable2 kind 1 tells of a disconnect. No billing service stands behind it.
 */
public final class BillingServiceConnection {
    public final com.android.billingclient.api.b b;

    public BillingServiceConnection(com.android.billingclient.api.b client) {
        this.b = client;
    }
}
