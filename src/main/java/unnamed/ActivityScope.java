package unnamed;

import android.app.Activity;

/** The activity a scoped task runs for (ProducerSupplier kind 0 makes one from an ActivityHolder). */
public final class ActivityScope {
    public final Activity activity;

    public ActivityScope(Activity activity) {
        this.activity = activity;
    }
}
