/*
 * Handles a failed request to the billing override service: it reports a code to the billing
 * client, logs a warning and then runs the fallback.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class OverrideRequestHandler {
	public final int stage;
	public final com.android.billingclient.api.g billingClient;
	public final Consumer2 sink;
	public final Runnable fallback;

	public OverrideRequestHandler(com.android.billingclient.api.g client, int stage, Consumer2 consumer2, Runnable runnable) {
		this.stage = stage;
		this.sink = consumer2;
		this.fallback = runnable;
		this.billingClient = client;
	}

	public final void handleError(Throwable th) {
		// A timeout reports 102 and any other throwable reports 95, both with 28; the fallback
		// runs in either case.
		if (th instanceof TimeoutException) {
			this.billingClient.O(102, 28, com.android.billingclient.api.h.s);
			BillingLogger.warn("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
		} else {
			this.billingClient.O(95, 28, com.android.billingclient.api.h.s);
			BillingLogger.warn("BillingClientTesting", "An error occurred while retrieving billing override.", th);
		}
		this.fallback.run();
	}
}
