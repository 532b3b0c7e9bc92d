/*
 * Reports the outcome of a request on the main thread. It first dismisses the ResultHolder, then
 * shows an error for a null response, a QR dialog when the launcher is in backup mode, or
 * otherwise a completion or error message chosen from the status text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ResultRunnable implements Runnable {
    public final ResultHolder callback;
    public final String response;
    public final Activity activity;
    public final ActivityBackupMenu launcher;

    public ResultRunnable(ResultHolder callback, String response, Activity activity, ActivityBackupMenu launcher) {
        this.callback = callback;
        this.response = response;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        try {
            // If dismissing throws, the error is logged and no result is shown.
            callback.dismiss();
        } catch (Exception e2) {
            AppUtils.logError(e2, null);
            return;
        }
        String responseStr = response;
        Activity activityVar = activity;

        try {
            if (responseStr == null) {
                UiUtils.showMessage(UiUtils.INSTANCE, activityVar, BaseApplication.instance.getString(R.string.error_occurred));
                return;
            }

            // In backup mode any non-null response is shown, even "200". Otherwise only an exact
            // "200" with checkStatus set counts as success; "200 " or a false checkStatus both
            // lead to the error message.
            if (launcher.backupMode) {
                Context ctx = BaseApplication.instance;
                new QrCodeDialog(ctx.getString(R.string.btn_backup_info), responseStr, true)
                        .show(activityVar);
            } else if (launcher.checkStatus && responseStr.equals("200")) {
                UiUtils.showMessage(UiUtils.INSTANCE, activityVar, BaseApplication.instance.getString(R.string.action_complete));
            } else {
                UiUtils.showMessage(UiUtils.INSTANCE, activityVar, BaseApplication.instance.getString(R.string.error_occurred));
            }
        } catch (Exception e) {
            AppUtils.logError(e, null);
        }
    }
}
