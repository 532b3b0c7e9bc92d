/*
 * Runnable that captures a flag, an AppLovin MAX listener and an ad when it is built, and passes
 * all three to x2.v when run, so the call can be queued for later.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerNotifier implements Runnable {
    public final boolean showing;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdListenerNotifier(boolean showing, MaxAdListener maxAdListener, MaxAd maxAd) {
        this.showing = showing;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        MaxAdListener maxAdListener = this.listener;
        MaxAd maxAd = this.ad;
        com.applovin.impl.x2.v(showing, maxAdListener, maxAd);
    }
}
