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

    /** The client's connection state listener: b tells it that the billing service disconnected. */
    public interface StateListener {
        void b();
    }

    /** Told when the billing service disconnects (BillingServiceConnection's kind-1 callback). */
    public StateListener B;
    /** The client's connection state (0 disconnected): D sets it. */
    public int state;

    public void D(int state) {
        this.state = state;
    }

    /** Logs the result a call answered with, as u does for failures. */
    public void C(int reason, int callType, BillingResult result) {
        u(reason, callType, result);
    }

    /**
     * A consume request (TaskRunner11 5 hands it the token's parameters and its listener): with no
     * billing service behind this stand-in there is no purchase to consume, so the call is only
     * logged and nothing is answered.
     */
    public void b(Object consumeParams, Object listener) {
        Log.w("BillingClient", "consume: no billing service");
    }
}
