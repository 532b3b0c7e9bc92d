package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: the one last resumed (held weakly) and how many are started, so
 * that the app knows whether it is in the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount;
    private WeakReference<Activity> current = new WeakReference<>(null);
    /** The activity last created or resumed in the app (the tracker's current one, for static readers). */
    public static WeakReference<Activity> activity = new WeakReference<>(null);
    /** When the app last synced, device time with the user's clock offset. */
    public static long lastSync;

    public Activity currentActivity() {
        Activity activity = this.current.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.current = new WeakReference<>(activity);
        ActivityTracker.activity = this.current;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.current = new WeakReference<>(activity);
        ActivityTracker.activity = this.current;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedCount = Math.max(0, this.startedCount - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.current.get() == activity) {
            this.current = new WeakReference<>(null);
        }
    }
}
