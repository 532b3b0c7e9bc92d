/*
 * Defines billing broadcast action names, plus a flag and an API version of 0 that are set during
 * interface initialization.
 */
package unnamed;

import android.util.Log;

public interface PurchaseBroadcastActions {
    String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    String LOCAL_PURCHASES_UPDATED_ACTION = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";
    String ALTERNATIVE_BILLING_ACTION = "com.android.vending.billing.ALTERNATIVE_BILLING";

    /**
     * The String constants are compile-time constants and do not trigger initialization. Reading
     * registered or API_VERSION does, which logs the action names once.
     */
    public static final boolean registered = registerActions();

    int API_VERSION = computeApiVersion();

    static int computeApiVersion() {
        return 0;
    }

    static boolean registerActions() {
        Log.d("Billing", "purchase broadcasts: " + PURCHASES_UPDATED_ACTION + ", " + LOCAL_PURCHASES_UPDATED_ACTION
                + ", " + ALTERNATIVE_BILLING_ACTION);
        return true;
    }
}
