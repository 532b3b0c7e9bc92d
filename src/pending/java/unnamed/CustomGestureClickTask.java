/*
 * Runnable that passes a click made by a custom gesture to the ad's click handler. It hands over
 * the ad view, its clickable and unclickable asset views, the gesture flag, the scale type and the
 * click type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public final class CustomGestureClickTask implements Runnable {
    public final InternalNativeAd ad;
    public final boolean fromCustomGesture;
    public final int clickType;
    public final View view;

    public CustomGestureClickTask(InternalNativeAd nativeAdImpl, View view, boolean fromCustomGesture, int clickType) {
        this.ad = nativeAdImpl;
        this.view = view;
        this.fromCustomGesture = fromCustomGesture;
        this.clickType = clickType;
    }

    @Override
    public final void run() {
        // Without an attached ad view there are no asset views to pass, so only a warning is
        // logged and no click happens.
        if (ad.nativeAdView != null) {
            ad.clickHandler.performClick(view, ad.nativeAdView.getAdView(), ad.nativeAdView.getClickableAssetViews(), ad.nativeAdView.getUnclickableAssetViews(), fromCustomGesture, ad.getScaleType(), clickType);
        } else {
            AdsLogBase.warn("Ad should be associated with an ad view before calling performClickForCustomGesture()");
        }
    }
}
