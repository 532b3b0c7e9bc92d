/*
 * Stand-in for the User Messaging Platform consent SDK's entry type
 * (com.google.android.ump.UserMessagingPlatform), which is not served: only the listener types that
 * the code implements.
 */
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
