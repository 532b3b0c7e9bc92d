/*
 * Stand-in for the User Messaging Platform consent SDK's form (com.google.android.ump.ConsentForm),
 * which is not served.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
