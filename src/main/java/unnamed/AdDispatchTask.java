/*
 * Packages the five arguments of an ad callback so they can be delivered later as a Runnable; run
 * passes the stored listener, ad, cache flag, ad object and error, in that order, to the static
 * MaxFullscreenAdImpl.b.c.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AdDispatchTask implements Runnable {
    public final MaxAd ad;
    public final MaxError error;
    public final boolean fromCache;
    public final com.applovin.impl.g3 adObject;
    public final MaxFullscreenAdImpl.b listener;

    public AdDispatchTask(MaxFullscreenAdImpl.b listener, MaxAd ad, boolean fromCache, com.applovin.impl.g3 adObject, MaxError error) {
        this.listener = listener;
        this.ad = ad;
        this.fromCache = fromCache;
        this.adObject = adObject;
        this.error = error;
    }

    @Override
    public final void run() {
        com.applovin.impl.g3 adObject = this.adObject;
        MaxError maxError = error;
        MaxFullscreenAdImpl.b.c(listener, ad, fromCache, adObject, maxError);
    }
}
