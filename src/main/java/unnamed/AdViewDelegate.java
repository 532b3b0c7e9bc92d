package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.view.View;
import android.view.ViewGroup;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so it only names the calls a native ad view answers (DispatchRunnable12 kind 1). */
public interface AdViewDelegate {
    View getAssetView(String assetId);

    View getAdView();

    ViewGroup getOverlayLayout();

    void attachView(View view, String adUnitId);

    String getAdUnitId();

    IObjectWrapper getNativeAd();
}
