package com.android.billingclient.api;

/**
 * Stand-in for the billing library's table of ready-made results, which the copies of its client
 * code in the tree read as h.NAME (the library is served, but this table of it is not public). Each
 * result carries the response code that its callers' situation names and no debug message:
 * i the service answered (OK), b billing is not supported on the device, j the service is gone,
 * k the call timed out, g the caller gave no purchase token, a the client lacks the feature,
 * h and s an unexpected error.
 */
public final class h {
    public static final BillingResult i = a(BillingClient.BillingResponseCode.OK, "");
    public static final BillingResult b = a(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "");
    public static final BillingResult j = a(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "");
    public static final BillingResult k = a(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "");
    public static final BillingResult g = a(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "");
    public static final BillingResult a = a(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    public static final BillingResult h = a(BillingClient.BillingResponseCode.ERROR, "");
    public static final BillingResult s = a(BillingClient.BillingResponseCode.ERROR, "");

    private h() {
    }

    /** A result with the given response code and debug message. */
    public static BillingResult a(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
