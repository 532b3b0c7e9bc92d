package unnamed;

import android.app.Activity;

/**
 * Holds an activity together with its helper; both are fixed once constructed.
 */
public final class ActivityBinding {
    public final Signature2 helper;
    public final Activity activity;

    public ActivityBinding(Activity activity, Signature2 helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
