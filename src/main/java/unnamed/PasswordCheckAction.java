/*
 * Action that checks a password through a synchronous profile sync and routes the UI by the result
 * code. On success it runs the success task. On one code it posts a password prompt to the main
 * handler, and on the others it shows an error message in the activity. It always returns the unit
 * object, so the result code does not reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public final class PasswordCheckAction implements Action {
    public final String source;
    public final ConfigFlags account;
    public final String name;
    public final TaskRunner11 onSuccess;
    public final Activity activity;
    public final ActivityBackupMenu handler;

    public PasswordCheckAction(String str, ConfigFlags flags, String str2, TaskRunner11 onSuccess, Activity activity, ActivityBackupMenu handler) {
        this.source = str;
        this.account = flags;
        this.name = str2;
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Codes handled here: 0 means success, 2 asks for the password again, 3 means the password
        // does not match, and any other value shows a general error.
        int runSync = new ProfileSync().runSync(this.source, this.account, this.name);
        Activity activity;
        if (runSync == 0) {
            this.onSuccess.invoke();
        } else {
            activity = this.activity;
            if (runSync == 2) {
                ActivityBackupMenu handler = this.handler;
                ConfigFlags flags = this.account;
                String str = this.source;
                String str2 = this.name;
                // The delay is fixed at -1, so the prompt is always posted right away; postDelayed
                // would run only for a positive value.
                long longValue = Integer.valueOf(-1).longValue();
                // The prompt task gets the same handler, account, activity, source and name so
                // that it can retry the check.
                PasswordPromptTask passwordPromptTask = new PasswordPromptTask(handler, flags, activity, str, str2);
                if (longValue <= 0) {
                    TaskUtils.mainHandler.getValue().post(passwordPromptTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(passwordPromptTask, longValue);
                }
            } else if (runSync != 3) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = studio.daldefen.ottnavigator.BaseApplication.instance;
                // The message text comes from resources through the application instance held in a
                // static field.
                UiUtils.showMessage(uiUtils, activity, (context != null ? context : null).getString(appnovatica.stbp.R.string.error_occurred));
            } else {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = studio.daldefen.ottnavigator.BaseApplication.instance;
                UiUtils.showMessage(uiUtils, activity, (context != null ? context : null).getString(appnovatica.stbp.R.string.password_does_not_match));
            }
        }
        return UnitObject.instance;
    }
}
