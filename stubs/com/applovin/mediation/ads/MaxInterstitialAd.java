/*
 * Stand-in for the AppLovin MAX SDK's interstitial (com.applovin.mediation.ads.MaxInterstitialAd),
 * which is not served. It loads no ad: each loadAd tells the listener, on the main thread, that the
 * load failed; it is never ready, and a show is answered with a display failure.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFillError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener current = listener;
            if (!destroyed && current != null) {
                current.onAdLoadFailed(adUnitId, new NoFillError(adUnitId));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity showOn) {
        MaxAdListener current = listener;
        if (!destroyed && current != null) {
            current.onAdDisplayFailed(null, new NoFillError(adUnitId));
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
