/*
 * Shows the action_complete or error_occurred message on the settings screen's activity, depending
 * on success, then calls onActionFinished on that screen. Any exception goes to TaskUtils.logError
 * instead of escaping run, and if showing the message throws, onActionFinished is skipped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/** Shows whether an action succeeded, then notifies the settings screen. */
public final class ResultToast implements Runnable {
    public final boolean success;
    public final SettingsScreen2 callback;

    public ResultToast(boolean success, SettingsScreen2 callback) {
        this.success = success;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SettingsScreen2 outer = callback;
        final Activity activity = outer.activity;
        try {
            if (success) {
                Context application = BaseApplication.instance;
                if (application == null) application = null;
                UiUtils.showMessage(UiUtils.INSTANCE, activity, application.getString(R.string.action_complete));
            } else {
                Context application = BaseApplication.instance;
                if (application == null) application = null;
                UiUtils.showMessage(UiUtils.INSTANCE, activity, application.getString(R.string.error_occurred));
            }
            // Runs after the message in both outcomes, so the screen is notified of failures too.
            outer.onActionFinished();
        } catch (Exception e) {
            SynchronizedLazy handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
