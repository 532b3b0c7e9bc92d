package unnamed;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Buys products through the store's billing client for one activity. A product counts as paid only
 * once the store has reported a purchased (not pending) purchase of it to handlePurchase.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Activity activity;
    public final BillingClient billingClient;
    public final Set<String> paidProducts = new HashSet<>();
    public boolean connected;

    public BillingManager(Activity activity) {
        this.activity = activity;
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        this.billingClient.startConnection(this);
    }

    /** Asks the store for the product and, once it answers, starts its purchase flow. */
    public final void purchase(String productId, boolean isSubscription, Function1 onFailure) {
        String type = isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(type).build()))
                .build();
        this.billingClient.queryProductDetailsAsync(params, new BillingPurchaseListener(this, onFailure, isSubscription, productId));
    }

    public final boolean isPaid(String productId) {
        synchronized (this.paidProducts) {
            return this.paidProducts.contains(productId);
        }
    }

    /** Records a purchased product and acknowledges it with the store if that is still due. */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        synchronized (this.paidProducts) {
            this.paidProducts.addAll(purchase.getProducts());
        }
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            this.billingClient.acknowledgePurchase(params, result -> {
            });
        }
    }

    /** Purchases are handled only when the response code is 0; otherwise the list is ignored. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /** Once connected, the purchases the store already holds are handled again. */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        this.connected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (!this.connected) {
            return;
        }
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    this::onPurchasesUpdated);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.connected = false;
    }
}
