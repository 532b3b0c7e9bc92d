/*
 * Handles a loaded consent form by showing it on the stored activity only while the consent status
 * reads 2. The form gets a ConsentDismissCallback built from the same callback, listener holder,
 * activity and consent information. With any other status, the loaded form is not shown and
 * nothing here calls the callback.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoader implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final ConsentCallback callback;
    public final Action listenerHolder;

    public ConsentFormLoader(ConsentCallback callback,
                             Action listenerHolder,
                             Activity activity,
                             ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.callback = callback;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentInformation information = this.consentInformation;
        // The status is read when the form finishes loading, not when this loader is created.
        if (information.getConsentStatus() == 2) {
            consentForm.show(this.activity, new ConsentDismissCallback(
                    this.callback,
                    this.listenerHolder,
                    this.activity,
                    information));
        }
    }
}
