/*
 * Runnable that finishes starting a recording once its outcome is known. If a weak activity
 * reference was given and its activity is gone or finishing, the task does nothing. On failure it
 * stores the primary and secondary values in the tracked preferences, clears RecordingStorage's
 * file cache and shows the network-failure message. On success it stores the active value, runs
 * the optional action and schedules a StoragePathPrompt. Any exception goes to TaskUtils.logError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class RecordingStartTask implements Runnable {
    public final WeakReference activityRef;
    public final boolean success;
    public final String primaryValue;
    public final String secondaryValue;
    public final Activity activity;
    public final String activeValue;
    public final Action onSuccess;

    public RecordingStartTask(WeakReference weakReference, boolean z, String str, String str2, Activity activity, String str3, Action action) {
        this.activityRef = weakReference;
        this.success = z;
        this.primaryValue = str;
        this.secondaryValue = str2;
        this.activity = activity;
        this.activeValue = str3;
        this.onSuccess = action;
    }

    @Override
    public final void run() {
        String string = this.activeValue;
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference skips the liveness check, so the task runs against the stored
            // activity in any case.
            if (weakReference != null) {
                Activity current = (Activity) weakReference.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            Activity activity = this.activity;
            if (!this.success) {
                Prefs.TrackingState trackingState = Prefs.state;
                KotlinPair[] pair2Array = new KotlinPair[]{new KotlinPair<Prefs, String>(Prefs.RECORDING_PRIMARY, this.primaryValue), new KotlinPair<Prefs, String>(Prefs.RECORDING_SECONDARY, this.secondaryValue)};
                Map map = MapUtils.mapOf(pair2Array);
                trackingState.getClass();
                // Both values go in as a single map, with updateIfChanged called with false.
                Prefs.Tracker.updateIfChanged(map, false);
                RecordingStorage.fileCache.clear();
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = (BaseApplication.instance == null ? null : BaseApplication.instance);
                // The message text comes from the application context, while the message is shown
                // on the stored activity.
                String string2 = context.getString(R.string.recording_net_failed);
                UiUtils.showMessage(uiUtils, activity, string2);
                return;
            }
            Prefs.TrackingState.put(Prefs.state, Prefs.RECORDING_ACTIVE, string);
            Action action = this.onSuccess;
            if (action != null) {
                // The action runs before the storage prompt is scheduled.
                action.invoke();
            }
            SynchronizedLazyImpl taskRunner = TaskUtils.mainHandler;
            StoragePathPrompt resultTask = new StoragePathPrompt(activity, string, true);
            TaskUtils.schedule2(resultTask);
            return;
        }
        catch (Exception exception) {
            SynchronizedLazyImpl taskRunner = TaskUtils.mainHandler;
            TaskUtils.logError(exception, null);
        }
    }
}
