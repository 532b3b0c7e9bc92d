/*
 * Adapts a Consumer2 callback to a BillingResultListener. Each accepted value is cast to a
 * BillingResult and forwarded together with a new BillingPrices built from two empty lists.
 */
package unnamed;

import java.util.ArrayList;

public final class PurchaseResultConsumer implements Consumer2 {
    public final BillingResultListener consumer;

    public PurchaseResultConsumer(BillingResultListener consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object billingResult) {
        com.android.billingclient.api.BillingResult result = (com.android.billingclient.api.BillingResult) billingResult;
        BillingPrices emptyPrices = new BillingPrices(new ArrayList(), 2, new ArrayList());
        consumer.onBillingResult(result, emptyPrices);
    }
}
