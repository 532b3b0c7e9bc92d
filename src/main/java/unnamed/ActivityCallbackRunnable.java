/*
 * Runs a stored callback with a stored string, unless a weakly held activity has been collected or
 * is finishing; any exception from the callback is passed to TaskUtils.logError rather than thrown
 * out of run.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackRunnable implements Runnable {
    public final WeakReference activityRef;

    public final String argument;
    public final Function1 callback;

    public ActivityCallbackRunnable(WeakReference weakReference, Function1 function1, String str) {
        this.activityRef = weakReference;
        this.callback = function1;
        this.argument = str;
    }

    @Override
    public final void run() {
        try {
            // A null reference means there is no activity to guard, so the callback always runs.
            if (this.activityRef != null) {
                Activity activity = (Activity) this.activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            this.callback.invoke(this.argument);
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, (String) null);
        }
    }
}
