package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: what a mediation adapter's unified native ad mapper holds
 * (texts, rating, images, extras, the video controller and whether the adapter handles clicks and
 * impressions itself).
 */
public class NativeAdMapperData {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public List images;
    public Object icon;
    public Object nativeAdObject;
    public Bundle extras = new Bundle();
    public ListenerHolder videoController;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
}
