/*
 * Refreshes the recordings adapter, keeping its selection, unless the weakly held activity has
 * been collected or is finishing. A null reference skips that check, and any exception is logged
 * instead of thrown.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class RefreshTask implements Runnable {
    public final WeakReference activityRef;
    public final RecordingsAdapter adapter;

    public RefreshTask(WeakReference weakReference, RecordingsAdapter recordingsAdapter) {
        this.activityRef = weakReference;
        this.adapter = recordingsAdapter;
    }

    @Override
    public final void run() {
        try {
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            adapter.refresh(true);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
