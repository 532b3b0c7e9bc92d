package com.android.billingclient.api;

/**
 * Stand-in for the billing library's testing client (its log tag is BillingClientTesting), the
 * client implementation b with a billing override service in front; the copies of its internals
 * in the tree reach it as g. O records a failed call to the override service as b.u records the
 * client's own failures.
 */
public class g extends b {

    public void O(int reason, int callType, BillingResult result) {
        u(reason, callType, result);
    }

    /**
     * The testing client's posted step (DispatchTask9's third kind) that would hand the override
     * service's answer on: the stand-in has no override service, so nothing is handed on and no
     * purchase is reported.
     */
    public static void J(g client, Object request, Object listener) {
    }

    /**
     * The testing client's other posted step (TaskRunnable kind 0), handing an override answer to
     * its result helper: as with J, there is no override service, so nothing is handed on.
     */
    public static void K(g client, Object variant, Object helper) {
    }

    /**
     * The testing client's posted step for a query whose answer goes to a BillingResultListener
     * (BillingCallbackRunnable), handing the override service's answer on: as with J, there is no
     * override service, so nothing is handed on.
     */
    public static void L(g client, f request, Object listener) {
    }
}
