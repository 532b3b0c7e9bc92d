/*
 * Runs a BillingManager on a launched MainActivity and checks its paid state. purchase() reports
 * one failure through its callback once the main looper drains. isPaid turns true only for a
 * product whose purchase arrives through onPurchasesUpdated in the bought form, not the pending
 * one, and stays false for any other product id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingPurchaseTest {

    /**
     * In the app, started unpaid, a purchase on the main activity (as the premium screen's buy option
     * starts it) answers with a failure, as no store is on the machine, and the product stays unpaid;
     * only a purchased purchase that the test hands to the manager itself makes it paid.
     */
    @Test
    public void purchaseIsUnpaidUntilTheTestReportsIt() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(BaseApplication.instance.isPremium());
        BillingManager billing = new BillingManager(activity);
        List<Object> failures = new ArrayList<>();
        // The callback is a Kotlin function type, so it returns Unit.INSTANCE; each failure
        // message is collected so the count can be checked.
        billing.purchase("premium", false, message -> {
            failures.add(message);
            return Unit.INSTANCE;
        });
        // The answer may be posted to the main looper, so the queue is drained before failures is
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, failures.size());
        assertFalse(billing.isPaid("premium"));

        // Built as raw JSON because a Purchase is constructed from its original JSON and a
        // signature string.
        String pending = "{\"orderId\":\"t-1\",\"packageName\":\"appnovatica.stbp\",\"productId\":\"premium\","
                + "\"purchaseState\":4,\"purchaseToken\":\"tok-1\",\"acknowledged\":true}";
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(pending, "sig")));
        // An OK update carrying the pending purchase must still leave premium unpaid.
        assertFalse(billing.isPaid("premium"));

        // Only purchaseState differs from the pending JSON, so the flip to paid below comes from
        // that field alone.
        String bought = pending.replace("\"purchaseState\":4", "\"purchaseState\":0");
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(bought, "sig")));
        assertTrue(billing.isPaid("premium"));
        // Paid state is kept per product id: buying premium leaves other unpaid.
        assertFalse(billing.isPaid("other"));
    }
}
