package com.android.billingclient.api;

import android.util.Log;

/**
 * Stand-in for the billing library's client implementation, the class that the copies of its
 * internals in the tree (timeouts, consume and connection callbacks) reach as b. The app bills
 * through the served BillingClient (BillingManager); this stand-in only keeps the client's record
 * of failed calls: u logs the failure's reason code, the call's type and the result it answered
 * with. No billing service stands behind it, so nothing here is ever paid.
 */
public class b {

    /** Logs one failed billing call: why it failed, which call it was, and the result given. */
    public void u(int reason, int callType, BillingResult result) {
        Log.w("BillingClient", "billing call " + callType + " failed (reason " + reason + "): response "
                + result.getResponseCode() + " " + result.getDebugMessage());
    }
}
