/*
 * Reports a search outcome to the user as a Runnable. With no results it shows a nothing-found
 * message on the callback's activity. With results it records the uri for tracking, logs an
 * analytics event and runs the callback's onComplete if one is set.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BaseApplication;

public final class OpenUriTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final boolean hasResults;
    public final ActivityContext callback;
    public final Uri uri;

    public OpenUriTask(WeakReference<Activity> activityRef, boolean hasResults, ActivityContext callback, Uri uri) {
        this.activityRef = activityRef;
        this.hasResults = hasResults;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.activityRef != null ? this.activityRef.get() : null;
            // A null reference means there is no activity to guard, so the work always runs.
            // Otherwise nothing happens once the activity has been collected or is finishing.
            if (this.activityRef == null || activity != null && !activity.isFinishing()) {
                if (!this.hasResults) {
                    UiUtils.showMessage(UiUtils.INSTANCE, this.callback.activity, BaseApplication.appContext.getString(R.string.error_search_nothing_found));
                } else {
                    Prefs.tracking.track(Prefs.TRACKING_KEY, Prefs.TRACKING_EVENT, this.uri.toString());
                    Analytics.track(500, new IndexedAction(4));
                    Action<UnitObject> onComplete = this.callback.onComplete;
                    if (onComplete != null) {
                        onComplete.invoke();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception is logged and swallowed, so run never throws to its caller.
            TaskUtils.logError(ex, null);
        }
    }
}
