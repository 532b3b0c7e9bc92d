/*
 * Request type built from an Activity; all of its behaviour comes from RequestBase.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRequest extends RequestBase {
    public ActivityRequest(Activity activity) {
        super(activity);
    }
}
