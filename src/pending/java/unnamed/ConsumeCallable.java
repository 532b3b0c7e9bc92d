/*
 * Consumes a purchase on a background thread. After several checks on the billing client, it calls
 * consumePurchase on the bound BillingService with the package name, the token held in the
 * ValueHolder and a bundle of client info. Each failed check and each caught exception is reported
 * through the client's own methods and ends the call early; the call returns null on every path.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class ConsumeCallable implements Callable {
    public final com.android.billingclient.api.b client;
    public final UtilityAdapter listener;
    public final ValueHolder token;

    public ConsumeCallable(com.android.billingclient.api.b billingClient, UtilityAdapter utilityAdapter, ValueHolder valueHolder) {
        this.client = billingClient;
        this.listener = utilityAdapter;
        this.token = valueHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bundle bundle;
        com.android.billingclient.api.b billingClient = this.client;
        UtilityAdapter utilityAdapter = this.listener;
        ValueHolder valueHolder = this.token;
        try {
            // The checks run in order: feature support, a non-empty token, then the client's n
            // flag. Each failure passes its own numeric code to u and stops the call.
            if (!billingClient.G(BillingFeatures.CONSUME)) {
                billingClient.u(2, 3, com.android.billingclient.api.h.j);
                return null;
            }
            if (TextUtils.isEmpty((String) valueHolder.value)) {
                BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                billingClient.u(26, 3, com.android.billingclient.api.h.g);
                return null;
            }
            if (!billingClient.n) {
                billingClient.u(27, 3, com.android.billingclient.api.h.a);
                return null;
            }
            BillingService billingService;
            // The service reference is read under the lock on the client's a field, and a null
            // service is reported through p with code 107.
            synchronized (billingClient.a) {
                billingService = billingClient.i;
            }
            if (billingService == null) {
                billingClient.p(utilityAdapter, com.android.billingclient.api.h.j, 107, null);
                return null;
            }
            String packageName = billingClient.g.getPackageName();
            String str = (String) valueHolder.value;
            String str2 = billingClient.d;
            long j = billingClient.D;
            int i = BillingLogger.flags;
            Bundle bundle2 = new Bundle();
            BillingLogger.putClientInfo(str2, j, bundle2);
            bundle = billingService.consumePurchase(packageName, str, bundle2);
        } catch (DeadObjectException e) {
            // A dead service and any other exception are both reported through p with code 28, but
            // each passes a different result object.
            billingClient.p(utilityAdapter, com.android.billingclient.api.h.j, 28, e);
            return null;
        } catch (Exception e) {
            billingClient.p(utilityAdapter, com.android.billingclient.api.h.h, 28, e);
            return null;
        }
        // BillingLogger takes the response code and debug message from the returned bundle, and
        // both are passed to h.a.
        com.android.billingclient.api.h.a(BillingLogger.getResponseCode(bundle, "BillingClient"), BillingLogger.getDebugMessage(bundle, "BillingClient"));
        return null;
    }
}
