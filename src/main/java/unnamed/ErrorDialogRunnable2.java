/*
 * If the operation failed, shows an error message on the SettingsScreen2's activity; in either
 * case it then asks the screen to show its premium settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorDialogRunnable2 implements Runnable {
    public final boolean success;
    public final SettingsScreen2 callback;

    public ErrorDialogRunnable2(boolean success, SettingsScreen2 settingsScreen2) {
        this.success = success;
        this.callback = settingsScreen2;
    }

    @Override
    public final void run() {
        Exception e;
        boolean succeeded = this.success;
        SettingsScreen2 callback = this.callback;
        try {
            if (!succeeded) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity = callback.activity;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                // The text comes from the application's string resources, read through
                // BaseApplication.instance.
                UiUtils.showMessage(uiUtils, activity, context.getString(R.string.error_occurred));
            }
            int i = SettingsScreen2.defaultFlags;
            // Runs whether success is true or false, but only after the message step finished
            // without an exception.
            callback.showPremiumSettings();
        } catch (Exception e2) {
            // An exception while showing the message skips showPremiumSettings as well, since both
            // share one try; it is only logged.
            e = e2;
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
