/*
 * Runs a media-details request only while the activity it was created for is still alive. A
 * cleared reference or a finishing activity turns the delayed run into a no-op. A null reference
 * skips that check and always posts. Any exception from posting is logged through
 * TaskUtils.logError and not thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public final class ActivityDelayedTask implements Runnable {
    public final WeakReference activityRef;
    public final MediaDetailsMenus.DetailsRequest request;

    public ActivityDelayedTask(WeakReference weakReference, MediaDetailsMenus.DetailsRequest detailsRequest) {
        this.activityRef = weakReference;
        this.request = detailsRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            MediaDetailsMenus.postDetailAction(this.request);
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
