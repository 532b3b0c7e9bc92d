/*
 * Stand-in for the User Messaging Platform consent SDK's consent state
 * (com.google.android.ump.ConsentInformation), which is not served.
 */
package com.google.android.ump;

public interface ConsentInformation {
    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
