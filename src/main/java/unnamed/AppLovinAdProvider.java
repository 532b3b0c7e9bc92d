/*
 * Serves AppLovin MAX banner and interstitial ads into an ad queue. bindView adds a hidden,
 * non-refreshing banner with a tag, so that onPause can later find it, attach a listener and load
 * it, and onBind can destroy and remove it. onPause shows the banner once it loads and the queue
 * reports ready; when nothing can be loaded, or the load fails, it hands control to the queue's
 * processNext. onDestroy replaces any held interstitial with a fresh one whose
 * InterstitialListener answers the pending interstitialRequest. The interstitialEnabled field
 * gates both loads.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public final class AppLovinAdProvider extends AdSlotController {
    /**
     * Unit ids set at construction. bindView replaces a null banner id with another value, while a
     * null interstitial id makes onDestroy report no ad.
     */
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;

    public AppLovinAdProvider(String bannerAdUnitId, String interstitialAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    @Override
    public final void bindView(FragmentActivity creative, ViewGroup container) {
        // The banner is built with the container's context; when bannerAdUnitId is null, another
        // value is used as the unit id.
        MaxAdView adView = new MaxAdView((bannerAdUnitId != null) ? bannerAdUnitId : e71.a(3), MaxAdFormat.BANNER, container.getContext());
        // The height is 50dp in system pixels, rounded up: at density 2.75
        // that is 137.5, so 138.
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, Resources.getSystem().getDisplayMetrics()))));
        adView.setBackgroundColor(Color.BLACK);
        adView.setExtraParameter(lx0.a(0), j41.a(3));
        // Auto-refresh is stopped, so in this code new banner loads start only from the loadAd
        // call in onPause.
        adView.stopAutoRefresh();
        // The banner stays GONE until onPause's onAdLoaded makes it visible, so an empty slot
        // takes no space.
        adView.setVisibility(View.GONE);
        container.addView(adView);
        // onBind and onPause find the banner by comparing child tags with this same value;
        // changing it in one place breaks the lookup.
        adView.setTag(i71.a(0));
    }

    @Override
    public final void onBind(ViewGroup container) {
        View found;
        int index = 0;
        // the banner view is found by its tag
        while (true) {
            // Reaching the end without a match leaves found null, and the method then does
            // nothing.
            if (index >= container.getChildCount()) {
                found = null;
                break;
            }
            int nextIndex = index + 1;
            View childAt = container.getChildAt(index);
            if (childAt == null) {
                ConfigFunctions.throwIndexError();
                return;
            }
            if (Objects2.areEqual(childAt.getTag(), i71.a(0))) {
                found = childAt;
                break;
            }
            index = nextIndex;
        }
        // A tagged child that is not a MaxAdView counts as absent, and null also fails this test,
        // so the cast below cannot fail.
        if (!(found instanceof MaxAdView)) {
            found = null;
        }
        MaxAdView maxAdView = (MaxAdView) found;
        if (maxAdView != null) {
            // destroy releases the SDK view before it is detached from the container.
            maxAdView.destroy();
            container.removeView(maxAdView);
        }
    }

    @Override
    public final void initialize2(Context context) {
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(me1.a(3), context).setMediationProvider(u11.a(0)).build();
        // Initialization reports completion to an InitCallback built with the value 4 and this
        // provider.
        AppLovinSdk.getInstance(context).initialize(initConfig, new InitCallback(4, this));
    }

    public boolean interstitialEnabled;
    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onPause() {
        // With interstitialEnabled false, the search is skipped and the queue moves straight on
        // via processNext at the end.
        if (this.interstitialEnabled) {
            View view = null;
            AdQueueController queue = queueController;
            if (queue != null) {
                // The queue holds the container by reference, and it may already be gone; in that
                // case no banner is found.
                ViewGroup container = queue.containerRef.get();
                if (container != null) {
                    for (int index = 0; index < container.getChildCount(); index++) {
                        View childAt = container.getChildAt(index);
                        if (childAt == null) {
                            ConfigFunctions.throwIndexError();
                            return;
                        }
                        if (Objects2.areEqual(childAt.getTag(), i71.a(0))) {
                            view = childAt;
                            break;
                        }
                    }
                }
            }
            if (!(view instanceof MaxAdView)) {
                view = null;
            }
            MaxAdView maxAdView = (MaxAdView) view;
            if (maxAdView != null) {
                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdCollapsed(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdExpanded(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        Logger logger = LogHolder.logger;
                        l81.a(2);
                        AppLovinAdProvider appLovinAdProvider = AppLovinAdProvider.this;
                        AdQueueController adSlotHandle = appLovinAdProvider.queueController;
                        if (adSlotHandle != null) {
                            // If the queue is not ready when the ad arrives, the banner stays
                            // GONE. Otherwise the click blocker is shown before the banner becomes
                            // visible.
                            if (adSlotHandle.isReady()) {
                                AdQueueController adSlotHandle2 = appLovinAdProvider.queueController;
                                if (adSlotHandle2 != null) {
                                    adSlotHandle2.showClickBlocker();
                                }
                                maxAdView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        Logger logger = LogHolder.logger;
                        l81.a(2);
                        AdQueueController adSlotHandle = AppLovinAdProvider.this.queueController;
                        if (adSlotHandle != null) {
                            // A failed banner load lets the queue move to its next entry.
                            adSlotHandle.processNext();
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    }
                });
                // Returning here skips the processNext call below; the listener decides later
                // whether to show the banner or move on.
                maxAdView.loadAd();
                return;
            }
        }
        // Reached when no banner load was started: interstitialEnabled is false, or there is no
        // queue, no container or no tagged MaxAdView.
        AdQueueController adSlotHandle = queueController;
        if (adSlotHandle != null) {
            adSlotHandle.processNext();
        }
    }

    @Override
    public final void onDestroy() {
        InterstitialRequest mediationRequestApi = this.interstitialRequest;
        // Without a pending request, nothing is loaded and no one is told.
        if (mediationRequestApi == null) {
            return;
        }
        if (this.interstitialEnabled) {
            String adUnitId = this.interstitialAdUnitId;
            if (adUnitId != null) {
                MaxInterstitialAd previousAd = this.interstitialAd;
                // The previous interstitial is destroyed before it is replaced, so the provider
                // holds at most one.
                if (previousAd != null) {
                    previousAd.destroy();
                }
                MaxInterstitialAd newAd = new MaxInterstitialAd(adUnitId, mediationRequestApi.activity);
                this.interstitialAd = newAd;
                // The flag and the holder are shared with the listener and, after a load, with the
                // InterstitialShower it creates. The flag stops the request from being answered
                // twice, and the holder passes the shown-callback from the shower to the listener.
                FlagHolder flagHolder = new FlagHolder();
                Holder<Action<UnitObject>> holder = new Holder<>();
                newAd.setListener(new InterstitialListener(flagHolder, mediationRequestApi, this, newAd, holder));
                newAd.loadAd();
                return;
            }
        }
        // With interstitials disabled or no unit id, the request is answered at once with no ad.
        mediationRequestApi.onNoAd();
    }
}
