/*
 * Pairs an Activity with a ProviderConfig in one holder whose fields cannot be reassigned, so the
 * two travel together.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBinding {
    public final ProviderConfig helper;
    public final Activity activity;

    public ActivityBinding(Activity activity, ProviderConfig helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
