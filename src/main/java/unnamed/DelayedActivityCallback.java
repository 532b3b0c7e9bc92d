package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Hands the text entered in an input dialog to its handler once the dialog has gone (DispatchLambda2
 * kind 4 posts it 300 ms later), as ActivityDelayedTask does for its request: a cleared or finishing
 * activity cancels it, a null reference means there is no activity to check. Any exception is
 * logged, not thrown.
 */
public final class DelayedActivityCallback implements Runnable {
    public final WeakReference activityRef;
    public final Function1 handler;
    public final String text;

    public DelayedActivityCallback(WeakReference activityRef, Function1 handler, String text) {
        this.activityRef = activityRef;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            WeakReference reference = this.activityRef;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            this.handler.invoke(this.text);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
