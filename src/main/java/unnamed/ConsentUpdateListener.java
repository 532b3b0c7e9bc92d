/*
 * Forwards a successful consent-information update to the consent manager's static b, passing the
 * activity and callback captured at construction; the listener keeps no other state and does no
 * work of its own.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final com.applovin.impl.privacy.cmp.a.a_2 callback;
    public final com.applovin.impl.privacy.cmp.a consentManager;

    public ConsentUpdateListener(com.applovin.impl.privacy.cmp.a consentManager, Activity activity, com.applovin.impl.privacy.cmp.a.a_2 callback) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b(this.consentManager, this.activity, this.callback);
    }
}
