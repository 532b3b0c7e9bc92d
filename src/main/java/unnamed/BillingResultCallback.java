/*
 * Callback that receives a billing result and a separate completion signal.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingResultCallback {
    void onBillingResult(BillingResult result);

    void onFinished();
}
