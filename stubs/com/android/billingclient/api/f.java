package com.android.billingclient.api;

/**
 * Stand-in for one of the billing library's internal request types (renamed f in the app's build,
 * not part of the served library's public API): the request that the testing client's posted step
 * carries to its listener (BillingCallbackRunnable, g.L). Nothing in the tree reads into it.
 */
public final class f {
}
