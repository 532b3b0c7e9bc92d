/*
 * Shows the localized error message on the owner's activity only when showErrorDialog is false,
 * then opens the owner's premium settings in either case. Any exception from these steps is logged
 * through TaskUtils instead of escaping run.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorFeedbackTask implements Runnable {
    public final boolean showErrorDialog;
    public final SettingsScreen2 owner;

    public ErrorFeedbackTask(boolean showErrorDialog, SettingsScreen2 owner) {
        this.showErrorDialog = showErrorDialog;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            boolean showErrorDialog = this.showErrorDialog;
            SettingsScreen2 owner = this.owner;
            if (!showErrorDialog) {
                Context app = BaseApplication.instance;
                UiUtils.showMessage(UiUtils.INSTANCE, owner.activity, app.getString(R.string.error_occurred));
            }
            int defaultFlags = SettingsScreen2.defaultFlags;
            owner.showPremiumSettings();
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
