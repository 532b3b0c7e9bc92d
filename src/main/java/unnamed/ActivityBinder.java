/*
 * Hands one ActivityTracker to an application's lifecycle callbacks through attach.
 */
package unnamed;

import android.app.Application;

/**
 * Registers the activity tracker with the application, once.
 */
public final class ActivityBinder {
    public final ActivityTracker tracker;

    public ActivityBinder(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    public final void attach(Application application) {
        // Removing the tracker first means a repeated attach leaves it registered once, not twice
        // with every event doubled.
        application.unregisterActivityLifecycleCallbacks(this.tracker);
        application.registerActivityLifecycleCallbacks(this.tracker);
    }
}
