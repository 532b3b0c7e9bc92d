/*
 * Implements the single SDK callback a(ad, message) by handing the four references fixed at
 * construction, together with the ad and message, to the static e.a method. The instance keeps no
 * other state.
 */
package unnamed;

public final class AdEventForwarder implements com.applovin.impl.sdk.d.c {
    public final com.applovin.impl.u eventTracker;
    public final com.applovin.impl.sdk.d.a adCallbacks;
    public final com.applovin.impl.sdk.e sdk;
    public final com.applovin.impl.sdk.e.a sdkListener;


	public AdEventForwarder(com.applovin.impl.sdk.e sdk, com.applovin.impl.sdk.e.a sdkListener,
			com.applovin.impl.sdk.d.a adCallbacks, com.applovin.impl.u eventTracker) {
		this.sdk = sdk;
		this.sdkListener = sdkListener;
		this.adCallbacks = adCallbacks;
		this.eventTracker = eventTracker;
	}


	@Override
	public final void a(com.applovin.impl.sdk.ad.b ad, String message) {
		// The fields are copied into locals first, then all six values go to e.a in one call.
		com.applovin.impl.sdk.d.a adCallbacks = this.adCallbacks;
		com.applovin.impl.u eventTracker = this.eventTracker;

		com.applovin.impl.sdk.e.a(sdk, sdkListener, adCallbacks, eventTracker, ad, message);
    }
}
