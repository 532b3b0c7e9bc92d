package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad view holder delegate (the SDK is not served),
 * which the client API's transaction 11 creates for a native ad view: it keeps the view and its
 * two maps of named asset views as it is handed them; no ad is bound to them here.
 */
public final class NativeAdViewHolderDelegate extends RemoteStub {
    public final View view;
    public final HashMap<String, View> assetViews;
    public final HashMap<String, View> otherViews;

    public NativeAdViewHolderDelegate(View view, HashMap<String, View> assetViews, HashMap<String, View> otherViews) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        this.view = view;
        this.assetViews = assetViews;
        this.otherViews = otherViews;
    }
}
