package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class BillingPurchaseListener implements BillingResultListener {

    public final BillingManager billing;
    public final SwitchFunction2 onFailure;
    public final boolean isSubscription;
    public final String productId;

    public BillingPurchaseListener(final BillingManager billing,
                                   final SwitchFunction2 onFailure,
                                   final boolean isSubscription, final String productId) {
        this.billing = billing;
        this.onFailure = onFailure;
        this.isSubscription = isSubscription;
        this.productId = productId;
    }

    @Override
    public final void onBillingResult(final com.android.billingclient.api.d billingResult, final EmojiInputHelper result) {
        try {
            final com.android.billingclient.api.e skuDetails = (com.android.billingclient.api.e) o90.o0((List) result.items);
            if (billingResult.a != 0 || skuDetails == null) {
                String concat;
                if (sl4.f0(billingResult.c)) {
                    concat = MultiAdapter.concat("no product ", this.productId);
                } else {
                    concat = billingResult.c;
                }
                final StringBuilder sb = new StringBuilder();
                sb.append(concat);
                sb.append(" (");
                sb.append(billingResult.a);
                sb.append(')');
                final String string = sb.toString();
                this.onFailure.invoke(string);
                return;
            }
            final com.android.billingclient.api.c.a.a_2 a2 = new com.android.billingclient.api.c.a.a_2();
            a2.a = skuDetails;
            if (skuDetails.a() != null) {
                skuDetails.a().getClass();
                final String b = skuDetails.a().b;
                if (b != null) {
                    a2.b = b;
                }
            }
            // first usable offer token of the matching offer list
            String t = null;
            if (this.isSubscription) {
                final ArrayList offers = skuDetails.h;
                if (offers != null) {
                    for (int index = 0; index < offers.size(); index++) {
                        t = StringNormalizer.normalize(((com.android.billingclient.api.e.d) offers.get(index)).a);
                        if (t != null) {
                            break;
                        }
                    }
                }
            } else {
                final ArrayList offers = skuDetails.i;
                if (offers != null) {
                    for (int index = 0; index < offers.size(); index++) {
                        t = StringNormalizer.normalize(((com.android.billingclient.api.e.a) offers.get(index)).b);
                        if (t != null) {
                            break;
                        }
                    }
                }
            }
            if (t != null) {
                if (TextUtils.isEmpty(t)) {
                    Checks.fail("offerToken can not be empty");
                    return;
                }
                a2.b = t;
            }
            final List singletonList = Collections.singletonList(new com.android.billingclient.api.c.a(a2));
            final BillingManager billingManager = this.billing;
            final com.android.billingclient.api.b billingClient = billingManager.billingClient;
            final Activity activity = billingManager.activity;
            final ArrayList productParams = new ArrayList<>(singletonList);
            final String login = AppState.instance.userData.getLogin();
            String accountHash = null;

            if (login != null) {
                final String trimString = sl4.E0(login).toString();
                if (trimString.length() > 0) {
                    final byte[] bytes = trimString.toLowerCase(Locale.ROOT).getBytes(p60.b);
                    final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    final byte[] digest = instance.digest(bytes);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    int count = 0;
                    for (final byte b2 : digest) {
                        if (++count > 1) {
                            sb2.append("");
                        }
                        sb2.append(String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1)));
                    }
                    sb2.append("");
                    accountHash = StringTake.take(32, sb2.toString());
                }
            }
            if (!productParams.isEmpty()) {
                for (int index = 0; index < productParams.size(); index++) {
                    if ((com.android.billingclient.api.c.a) productParams.get(index) == null) {
                        Checks.fail("ProductDetailsParams cannot be null.");
                        return;
                    }
                }
                final com.android.billingclient.api.c flowParams = new com.android.billingclient.api.c();
                flowParams.a = !((com.android.billingclient.api.c.a) productParams.get(0)).a.b.optString("packageName").isEmpty();
                flowParams.b = accountHash;
                // no old purchase token or external transaction id is set
                final boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                final boolean noExternalId = TextUtils.isEmpty(null);
                if (hasOldPurchase && !noExternalId) {
                    Checks.fail("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }
                flowParams.c = new com.android.billingclient.api.c.b();
                flowParams.e = new ArrayList<>();
                flowParams.d = ListCopies.copyOf(productParams);
                billingClient.d(activity, flowParams);
                return;
            }
            Checks.fail("Details of the products must be provided.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
