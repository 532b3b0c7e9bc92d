/*
 * Adapts the x4.a callback: it keeps the service, mediated ad and listener given at construction
 * and, when a(Object) fires, passes all three plus the received value to MediationServiceImpl.i.
 */
package unnamed;

import com.applovin.impl.mediation.MediationServiceImpl;

public final class MediationAdCallback implements com.applovin.impl.x4.a {
    public final MediationServiceImpl service;
    public final com.applovin.impl.c3 mediatedAd;
    public final com.applovin.impl.mediation.ads.a.a_2 listener;

    public MediationAdCallback(MediationServiceImpl service, com.applovin.impl.c3 mediatedAd, com.applovin.impl.mediation.ads.a.a_2 listener) {
        this.service = service;
        this.mediatedAd = mediatedAd;
        this.listener = listener;
    }

    @Override // com.applovin.impl.x4.a
    public final void a(Object obj) {
        // The cast needs a String or null; any other type throws ClassCastException.
        MediationServiceImpl.i(this.service, this.mediatedAd, this.listener, (String) obj);
    }
}
