package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The view that holds a native ad: the ad view itself and its asset views by asset name, those that
 * take clicks and those that don't.
 */
public interface NativeAdContainer {
    View getAdView();

    Map<String, WeakReference<View>> getClickableAssetViews();

    Map<String, WeakReference<View>> getUnclickableAssetViews();
}
