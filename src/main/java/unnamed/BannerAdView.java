package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so a banner view that hands its request to its loader (DispatchRunnable12 kind 3). */
public class BannerAdView extends FrameLayout {
    public final AdLoader adLoader;

    public BannerAdView(Context context, AdLoader adLoader) {
        super(context);
        this.adLoader = adLoader;
    }
}
