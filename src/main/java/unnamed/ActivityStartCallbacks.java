/*
 * Callbacks registered for a single activity: a post-resume is passed to the owner's
 * activityResumed, and each post-start raises the owner's shared started count.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartCallbacks extends ActivityLifecycleAdapter {
    final AppLifecycleOwner outer;

    public ActivityStartCallbacks(AppLifecycleOwner o) {
        this.outer = o;
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityPostResumed(Activity activity) {
        outer.activityResumed();
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityPostStarted(Activity activity) {
        AppLifecycleOwner o = outer;
        int i = o.startedCount + 1;
        o.startedCount = i;
        // ON_START goes out only when the count goes from 0 to 1 after an ON_STOP has set stopped,
        // and clearing the flag keeps it from repeating.
        if (i == 1 && o.stopped) {
            o.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
            o.stopped = false;
        }
    }
}
