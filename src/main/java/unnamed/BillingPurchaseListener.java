/*
 * Receives the product lookup result for one product and, when the lookup succeeds, starts the
 * purchase flow for it through the BillingManager's client and activity. A failed or empty lookup
 * is reported once through onFailure as a text message, and no flow is launched. For subscriptions
 * the first non-null offer token is attached to the product parameters. A trimmed, lower-cased
 * login is hashed into a 32-character account id for the flow. Any throwable, including the
 * checked one from MessageDigest, is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.nio.charset.StandardCharsets;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class BillingPurchaseListener implements ProductDetailsResponseListener {

    /**
     * Supplies the BillingClient and the Activity that are read when the flow is launched.
     */
    public final BillingManager billing;
    /**
     * Called with one String that says why no flow was launched.
     */
    public final Function1 onFailure;
    public final boolean isSubscription;
    public final String productId;

    public BillingPurchaseListener(final BillingManager billing,
                                   final Function1 onFailure,
                                   final boolean isSubscription, final String productId) {
        this.billing = billing;
        this.onFailure = onFailure;
        this.isSubscription = isSubscription;
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(final BillingResult billingResult, final List<ProductDetails> result) {
        try {
            // Only the first entry of the result is used; an empty list counts the same as a
            // missing product.
            final ProductDetails skuDetails = result.isEmpty() ? null : result.get(0);
            // Response code 0 is BillingClient's OK; any other code, or no product, ends in
            // onFailure. Example: a blank debug message, productId "pro" and code 4 give "no
            // product pro (4)".
            if (billingResult.getResponseCode() != 0 || skuDetails == null) {
                String concat;
                if (billingResult.getDebugMessage().trim().isEmpty()) {
                    concat = "no product " + this.productId;
                } else {
                    concat = billingResult.getDebugMessage();
                }
                final StringBuilder sb = new StringBuilder();
                sb.append(concat);
                sb.append(" (");
                sb.append(billingResult.getResponseCode());
                sb.append(')');
                final String string = sb.toString();
                this.onFailure.invoke(string);
                return;
            }
            final BillingFlowParams.ProductDetailsParams.Builder a2 = BillingFlowParams.ProductDetailsParams.newBuilder();
            a2.setProductDetails(skuDetails);
            // first usable offer token of the subscription's offers
            String t = null;
            // One-time products skip the offer search, so t stays null and no offer token is set.
            if (this.isSubscription) {
                final List<ProductDetails.SubscriptionOfferDetails> offers = skuDetails.getSubscriptionOfferDetails();
                if (offers != null) {
                    // Stops at the first offer whose token is non-null; if every token is null, t
                    // ends null.
                    for (int index = 0; index < offers.size(); index++) {
                        t = offers.get(index).getOfferToken();
                        if (t != null) {
                            break;
                        }
                    }
                }
            }
            if (t != null) {
                a2.setOfferToken(t);
            }
            final List singletonList = Collections.singletonList(a2.build());
            final BillingManager billingManager = this.billing;
            final BillingClient billingClient = billingManager.billingClient;
            final Activity activity = billingManager.activity;
            final ArrayList productParams = new ArrayList<>(singletonList);
            // The login comes from the shared AppState; a null or blank login leaves accountHash
            // null, and then no account id is set on the flow.
            final String login = AppState.instance.userData.getLogin();
            String accountHash = null;

            if (login != null) {
                final String trimString = login.trim();
                if (trimString.length() > 0) {
                    // Trimming and then lower-casing with Locale.ROOT makes " Bob " and "bob" hash
                    // to the same value whatever the device locale is.
                    final byte[] bytes = trimString.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
                    // getInstance declares the checked NoSuchAlgorithmException, which is why the
                    // body is wrapped and its throwables are passed through sneakyThrow.
                    final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    final byte[] digest = instance.digest(bytes);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    int count = 0;
                    for (final byte b2 : digest) {
                        if (++count > 1) {
                            sb2.append("");
                        }
                        // Each digest byte becomes two lower-case hex digits, so the 32-byte
                        // SHA-256 digest yields 64 characters.
                        sb2.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1)));
                    }
                    sb2.append("");
                    // Keeps the first 32 hex characters, which are the first 16 digest bytes;
                    // Math.min only matters if the text were shorter than 32.
                    accountHash = sb2.substring(0, Math.min(32, sb2.length()));
                }
            }
            final BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
            if (accountHash != null) {
                flowParams.setObfuscatedAccountId(accountHash);
            }
            flowParams.setProductDetailsParamsList(productParams);
            // The BillingResult of launchBillingFlow is not checked, so a failed launch never
            // reaches onFailure.
            billingClient.launchBillingFlow(activity, flowParams.build());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
