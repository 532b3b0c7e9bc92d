/*
 * Runs the overlay's onSelected callback for one channel, but only while the activity held through
 * the weak reference is still alive and not finishing; an exception thrown by the callback is
 * logged instead of propagating.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityGuardedCallback implements Runnable {
    public final WeakReference activityRef;
    public final ChannelNumberOverlay overlay;
    public final Channel channel;

    public ActivityGuardedCallback(WeakReference activityRef, ChannelNumberOverlay overlay, Channel channel) {
        this.activityRef = activityRef;
        this.overlay = overlay;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.activityRef;
            // A null reference skips the activity check entirely, so the callback then runs
            // unconditionally.
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            this.overlay.onSelected.invoke(this.channel);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
