package unnamed;

import android.app.Activity;

/**
 * One request for an interstitial, made for an activity: the ad slot answers it once, either with a
 * loaded ad ready to be shown or with no ad, and the answer is handed to the given callback.
 */
public final class InterstitialRequest {
    public final Activity activity;
    public final Callback callback;
    public DelayedAction loaded;
    public boolean answered;

    public interface Callback {
        void onAnswer(InterstitialRequest request);
    }

    public InterstitialRequest(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onLoaded(DelayedAction ad) {
        if (this.answered) {
            return;
        }
        this.answered = true;
        this.loaded = ad;
        this.callback.onAnswer(this);
    }

    public final void onNoAd() {
        if (this.answered) {
            return;
        }
        this.answered = true;
        this.callback.onAnswer(this);
    }
}
