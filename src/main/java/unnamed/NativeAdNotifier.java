/*
 * Captures a flag, a listener and an ad so that one call taking all three can run later as a
 * Runnable.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdNotifier implements Runnable {
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdNotifier(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        com.applovin.impl.x2.F(flag, listener, ad);
    }
}
