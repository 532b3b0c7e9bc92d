package unnamed;

import android.view.View;

import java.util.List;

/**
 * The assets of one loaded native ad as the ad loader fills them (AdLoadCallable) and the ad's
 * media and video controller read them (VideoControllerImpl); callers hold its lock while they
 * read or write a field.
 */
public final class AdVideoHolder {
    public List reasons;
    public ImageContent interstitial;
    public ImageContent templateInterstitial;
    public MediaContent mediaContent;
    public View view;
    public View secondView;
    /** Width over height of the ad's media; 0 while unknown. */
    public float aspectRatio;

    public final synchronized MediaContent getMediaContent() {
        return this.mediaContent;
    }
}
