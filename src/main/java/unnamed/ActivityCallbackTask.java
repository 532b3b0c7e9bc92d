/*
 * Runs a callback on behalf of an Activity and skips it when the referenced Activity has been
 * collected or is finishing. A null reference means no Activity check is made, and any exception
 * from the callback is logged instead of being thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityCallbackTask implements Runnable {
    public final WeakReference activityRef;
    public final Action callback;

    public ActivityCallbackTask(WeakReference activityRef, Action callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Reference ref = activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) return;
            }
            callback.invoke();
        } catch (Exception e) {
            SynchronizedLazyImpl lv = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
