/*
 * Hands a built ArchiveState to a ProgrammeDetailDialog once it is ready. It acts only while the
 * activity is alive and not finishing, the captured token still equals the dialog's loadToken, and
 * the dialog is showing. A null state dismisses the dialog instead of applying it, and exceptions
 * are logged rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class ApplyStateRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final int token;
    public final ProgrammeDetailDialog owner;
    public final ProgrammeDetailDialog.ArchiveState nextState;

    public ApplyStateRunnable(WeakReference<Activity> activityRef, int token, ProgrammeDetailDialog owner,
                              ProgrammeDetailDialog.ArchiveState nextState) {
        this.activityRef = activityRef;
        this.token = token;
        this.owner = owner;
        this.nextState = nextState;
    }

    @Override
    public final void run() {
        ProgrammeDetailDialog target = owner;
        try {
            Activity activity = activityRef.get();
            // The token is taken when a load starts. requestLoad and onDismissed both increment
            // loadToken, so a result from an older load, or one arriving after dismissal, is
            // dropped here.
            if (activity != null && !activity.isFinishing() && token == target.loadToken.get()) {
                Dialog shown = target.dialog;
                if (shown.isShowing()) {
                    ProgrammeDetailDialog.ArchiveState next = nextState;
                    if (next == null) {
                        target.dismissDialog();
                        return;
                    }
                    ProgrammeDetailDialog.applyState(target, next);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
