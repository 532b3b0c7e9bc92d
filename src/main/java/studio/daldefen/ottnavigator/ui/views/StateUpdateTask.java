/*
 * Runnable that hands a finished list load to a ListScreen and drops it when it has gone stale. It
 * stops if the held activity was collected or is finishing, or if the screen's generation no
 * longer matches the token captured at scheduling. Otherwise it turns the loading indicator off.
 * It then applies both queries and the list only if the screen still uses the same loader and
 * canApply agrees. Exceptions are logged, not rethrown.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ItemLoader;
import unnamed.TaskUtils;

public final class StateUpdateTask implements Runnable {

    public final WeakReference activityRef;
    public final int token;
    public final ListScreen screen;
    public final ItemLoader target;
    public final ItemLoader.Query first;
    public final List list;
    public final ItemLoader.Query second;

    public StateUpdateTask(WeakReference weakReference, int token, ListScreen listScreen, ItemLoader model,
                           ItemLoader.Query first, List list, ItemLoader.Query second) {
        this.activityRef = weakReference;
        this.token = token;
        this.screen = listScreen;
        this.target = model;
        this.first = first;
        this.list = list;
        this.second = second;
    }

    @Override
    public final void run() {

        ListScreen screen;
        try {

            // A null reference skips the activity check entirely.
            if (this.activityRef != null) {
                Activity activity = (Activity) this.activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (this.token != (screen = this.screen).generation) {
                return;
            }
            // The loading flag is cleared before the loader check, so the indicator still turns
            // off when a result is discarded because the loader changed.
            screen.loadingCallback.invoke(Boolean.FALSE);
            // Compares by reference, so even an equal but different loader instance rejects the
            // result.
            if (this.screen.currentModel != this.target) {
                return;
            }
            if (this.screen.canApply.invoke().booleanValue()) {
                this.screen.applyResult(this.first, this.list, this.second);
            }
        } catch (Exception unhandled) {
            TaskUtils.logError(unhandled, null);
        }
    }
}
