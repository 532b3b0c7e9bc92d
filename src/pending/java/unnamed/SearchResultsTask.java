/*
 * Shows finished search results. It does nothing if the owning activity is gone or finishing,
 * shows a nothing-found message for an empty list, and otherwise opens the import dialog with the
 * results. Any Exception is logged through TaskUtils and does not propagate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchResultsTask implements Runnable {
    public final WeakReference activityRef;
    public final ArrayList results;
    public final ActivityContext listener;

    public SearchResultsTask(WeakReference activity, ArrayList list, ActivityContext context) {
        this.activityRef = activity;
        this.results = list;
        this.listener = context;
    }

    @Override
    public final void run() {
        ArrayList results = this.results;
        try {
            WeakReference activityRef = this.activityRef;
            // With a null reference there is no activity to check and the results are shown
            // anyway. A cleared or finishing activity ends the task silently.
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            boolean isEmpty = results.isEmpty();
            ActivityContext context = this.listener;
            if (isEmpty) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity2 = context.activity;
                Context appContext = BaseApplication.instance;
                if (appContext == null) appContext = null;
                // The text comes from the application instance, but the message is shown on the
                // listener's activity.
                UiUtils.showMessage(uiUtils, activity2, appContext.getString(R.string.error_search_nothing_found));
                return;
            }
            MediaStoreImporter.showImportDialog(context, results);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
