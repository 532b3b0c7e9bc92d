package unnamed;

/**
 * A purchase's consume step (TaskRunner11 5): it holds the billing client that the consume request
 * goes to. Billing is a stand-in here: nothing is ever paid.
 */
public final class PurchaseAction {
    public final com.android.billingclient.api.b client;

    public PurchaseAction(com.android.billingclient.api.b client) {
        this.client = client;
    }
}
