package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingPurchaseTest {

    /**
     * With no store on the machine, a purchase answers with a failure and the product stays unpaid;
     * only a purchased purchase that the test hands to the manager itself makes it paid.
     */
    @Test
    public void purchaseIsUnpaidUntilTheTestReportsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager billing = new BillingManager(activity);
        List<Object> failures = new ArrayList<>();
        billing.purchase("premium", false, message -> {
            failures.add(message);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, failures.size());
        assertFalse(billing.isPaid("premium"));

        String pending = "{\"orderId\":\"t-1\",\"packageName\":\"appnovatica.stbp\",\"productId\":\"premium\","
                + "\"purchaseState\":4,\"purchaseToken\":\"tok-1\",\"acknowledged\":true}";
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(pending, "sig")));
        assertFalse(billing.isPaid("premium"));

        String bought = pending.replace("\"purchaseState\":4", "\"purchaseState\":0");
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(bought, "sig")));
        assertTrue(billing.isPaid("premium"));
        assertFalse(billing.isPaid("other"));
    }
}
