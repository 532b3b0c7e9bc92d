package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Shows the programme dialog again on its activity (DelayedTask, after a short delay), unless the activity has gone. */
public final class DialogRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final ProgrammeDetailDialog dialog;

    public DialogRunnable(WeakReference<Activity> activityRef, ProgrammeDetailDialog dialog) {
        this.activityRef = activityRef;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Activity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            this.dialog.show(activity);
        }
    }
}
