package unnamed;

public interface BillingResultListener {
    /**
     * Called with a billing result and what the query found (BillingPrices).
     */
    void onBillingResult(com.android.billingclient.api.BillingResult billingResult, BillingPrices prices);
}
