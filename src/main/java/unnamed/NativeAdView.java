/*
 * Contract for a view showing a native ad that also handles clicks and touches. It exposes the ad,
 * its unit id, video controller, overlay, asset views grouped by clickability, and asset and info
 * JSON. attachView binds a view to a unit id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdView extends View.OnClickListener, View.OnTouchListener {
    public View getAdView();

    public VideoControlService getVideoController();

    public FrameLayout getOverlayLayout();

    public NativeAdInterface getNativeAd();

    public String getAdUnitId();

    public Map getAssetViews();

    public Map getClickableAssetViews();

    public Map getUnclickableAssetViews();

    public JSONObject getAssetsJson();

    public JSONObject getInfoJson();

    public View getAssetView(String str);

    public void attachView(View adView, String adUnitId);
}
