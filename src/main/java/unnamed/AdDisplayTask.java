/*
 * Captures an ad view, display listener, ad, container and activity so they can be handed later,
 * on whichever thread runs the task, to the static method f of com.applovin.impl.r2.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayTask implements Runnable {
    public final com.applovin.impl.r2 adView;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;
    public final ViewGroup container;
    public final Activity activity;

    public AdDisplayTask(com.applovin.impl.r2 adView, AppLovinAdDisplayListener listener, AppLovinAd ad, ViewGroup container, Activity activity) {
        this.adView = adView;
        this.listener = listener;
        this.ad = ad;
        this.container = container;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments go in the order the constructor received them, and the task holds strong
        // references to the activity and container for as long as it is kept.
        com.applovin.impl.r2.f(this.adView, this.listener, this.ad, this.container, this.activity);
    }
}
