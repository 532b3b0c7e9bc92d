/*
 * Runnable that formats the recording_imported string resource with the imported count and shows
 * it via UiUtils on the stored activity, returning early if a supplied weak reference has been
 * cleared or its activity is finishing; any exception goes to TaskUtils.logError instead of
 * propagating.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Shows a localized "recording imported" message.
 * Bails out if the referenced activity is gone or finishing.
 */
public final class RecordingImportedNotifier
        implements Runnable {
    /**
     * May be null, in which case the liveness check is skipped and the message is always
     * attempted.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Strong reference used for display, separate from the weakly held activity that is checked.
     */
    public final Activity activity;
    public final int importedCount;

    public RecordingImportedNotifier(
            WeakReference<Activity> activityRef,
            Activity activity,
            int importedCount) {
        this.activityRef = activityRef;
        this.activity = activity;
        this.importedCount = importedCount;
    }

    @Override
    public void run() {
        try {
            if (this.activityRef != null) {
                Activity activity = this.activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = this.activity;
            Context ctx = BaseApplication.instance;
            String text = ctx.getString(R.string.recording_imported);
            Object[] args = {this.importedCount};
            // The count fills the resource's format placeholder; the string comes from
            // BaseApplication.instance, not from the activity.
            String message = String.format(text, Arrays.copyOf(args, args.length));
            UiUtils.showMessage(uiUtils, activity, message);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
