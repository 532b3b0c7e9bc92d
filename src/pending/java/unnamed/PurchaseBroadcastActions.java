package unnamed;

public interface PurchaseBroadcastActions {
    public static final boolean registered = registerActions();

    int API_VERSION = computeApiVersion();

    static int computeApiVersion() {
        return 0;
    }

    static boolean registerActions() {
        Logs.log(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", BillingIntents.PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BillingIntents.LOCAL_PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.ALTERNATIVE_BILLING", BillingIntents.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
