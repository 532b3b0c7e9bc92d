/*
 * Shows a loaded interstitial for AppLovinAdProvider. isRepeatable holds only while the ad is
 * still the owner's current one and ready. apply stores the shown-callback in the shared holder
 * before calling showAd, so InterstitialListener.onAdDisplayed can invoke it. onStart drops and
 * destroys the ad.
 */
package unnamed;

import com.applovin.mediation.ads.MaxInterstitialAd;

import studio.daldefen.ottnavigator.MainActivity;

public final class InterstitialShower extends DelayedAction<AdShownCallback> {
    public final AppLovinAdProvider owner;
    public final MaxInterstitialAd ad;
    public final Holder<Action<UnitObject>> holder;

    @Override
    public void onStart() {
        if (this.owner.interstitialAd == this.ad) {
            this.owner.interstitialAd = null;
        }
        this.ad.destroy();
    }

    @Override
    public boolean isRepeatable() {
        return this.owner.interstitialAd == this.ad && this.ad.isReady();
    }

    @Override
    public void apply(MainActivity activity, AdShownCallback result) {
        this.holder.value = result;
        this.ad.showAd(activity);
    }

    public InterstitialShower(AppLovinAdProvider owner, MaxInterstitialAd interstitialAd, Holder<Action<UnitObject>> holder) {
        super();
        this.owner = owner;
        this.ad = interstitialAd;
        this.holder = holder;
    }
}
