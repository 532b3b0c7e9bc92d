/*
 * Handles SDK callbacks for one MaxInterstitialAd created by AppLovinAdProvider.onDestroy. It
 * reports the first successful load to the request as an InterstitialShower, and calls onNoAd on
 * failure only if no load was reported before. On load failure, display failure or hide, it clears
 * the owner's current-ad field and destroys the ad. The holder, shared with the shower, carries a
 * callback that runs when the ad is displayed.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialListener implements MaxAdListener {
    public final InterstitialRequest loader;
    public final FlagHolder flag;
    public final MaxInterstitialAd interstitialAd;
    public final Holder<Action<UnitObject>> holder;
    public final AppLovinAdProvider owner;

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Logger logger = LogHolder.logger;
        l81.a(2);
        // The flag is set before onLoaded, so a repeated load callback or a later failure cannot
        // answer the request again.
        if (this.flag.value) {
            return;
        }
        this.flag.value = true;
        this.loader.onLoaded(new InterstitialShower(this.owner, this.interstitialAd, this.holder));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger logger = LogHolder.logger;
        l81.a(2);
        // The owner's field is cleared only if it still refers to this ad, so a newer ad installed
        // by onDestroy is left alone.
        if (this.owner.interstitialAd == this.interstitialAd) {
            this.owner.interstitialAd = null;
        }
        this.interstitialAd.destroy();
        // Once a load has been reported, a failure only cleans up.
        if (this.flag.value) {
            return;
        }
        this.loader.onNoAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Action<UnitObject> action = this.holder.value;
        if (action != null) {
            action.invoke();
        }
        // The holder is cleared after running, so each stored callback fires at most once.
        this.holder.value = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        Logger logger = LogHolder.logger;
        l81.a(2);
        if (this.owner.interstitialAd == this.interstitialAd) {
            this.owner.interstitialAd = null;
        }
        this.interstitialAd.destroy();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.interstitialAd == this.interstitialAd) {
            this.owner.interstitialAd = null;
        }
        this.interstitialAd.destroy();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    public InterstitialListener(FlagHolder flag, InterstitialRequest loader, AppLovinAdProvider owner, MaxInterstitialAd interstitialAd, Holder<Action<UnitObject>> holder) {
        this.flag = flag;
        this.loader = loader;
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.holder = holder;
    }
}
