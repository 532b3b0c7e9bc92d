package unnamed;

import java.util.List;

/**
 * What a billing query hands its listener beside the billing result (BillingResultListener): the
 * items found, a status code and the items that could not be fetched. PurchaseResultConsumer
 * hands an empty one with status 2.
 */
public final class BillingPrices {
    public final List found;
    public final int status;
    public final List unfetched;

    public BillingPrices(List found, int status, List unfetched) {
        this.found = found;
        this.status = status;
        this.unfetched = unfetched;
    }
}
