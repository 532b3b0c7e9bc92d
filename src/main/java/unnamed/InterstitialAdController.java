package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's internals: the overlay that shows an interstitial in its activity; the
 * close button records why it closed (closeReason) and finishes the activity.
 */
public class InterstitialAdController {
    public final Activity activity;
    public int closeReason;

    public InterstitialAdController(Activity activity) {
        this.activity = activity;
    }
}
