package unnamed;

import android.app.Activity;

/**
 * How a resolved card's item is handed on (ActionTask kind 5): the activity the delivery is tied to,
 * null when it is tied to none.
 */
public final class ItemPolicy {
    public Activity activity;

    public ItemPolicy(Activity activity) {
        this.activity = activity;
    }
}
