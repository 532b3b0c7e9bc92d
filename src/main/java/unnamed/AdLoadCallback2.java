/*
 * Keeps the service, listener, response JSON, zone and start time of one request. When the
 * callback method a receives an ad, it passes those five values and the ad to the static
 * AppLovinAdServiceImpl.a.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

/**
 * Hands a delivered ad back to {@link AppLovinAdServiceImpl} together with the data of the request.
 */
public final class AdLoadCallback2 implements com.applovin.impl.sdk.e.a {

    public final JSONObject response;
    public final com.applovin.impl.u zone;
    public final long startTimeMillis;
    public final AppLovinAdLoadListener listener;

    public final AppLovinAdServiceImpl service;

    public AdLoadCallback2(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject response, com.applovin.impl.u zone, long startTimeMillis) {
        this.service = service;
        this.listener = listener;
        this.response = response;
        this.zone = zone;
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * The fields are final and only read here, so every call forwards the same request data with
     * whichever ad it is given.
     */
    @Override
    public final void a(com.applovin.impl.sdk.ad.b ad) {
        AppLovinAdServiceImpl.a(service, listener, response, zone, startTimeMillis, ad);
    }
}
