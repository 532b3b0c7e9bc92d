/*
 * Runnable that shows the generic error message over the settings screen's activity and then calls
 * showPremiumSettings on that screen, logging any exception instead of letting it escape run().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorDialogTask implements Runnable {

    public final SettingsScreen2 screen;

    public ErrorDialogTask(SettingsScreen2 settingsScreen2) {
        this.screen = settingsScreen2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingsScreen2 settingsScreen = this.screen;
        try {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = settingsScreen.activity;
            Context context = BaseApplication.instance;
            // The message text is read through the application-wide instance, not the activity.
            UiUtils.showMessage(uiUtils, activity, context.getString(R.string.error_occurred));
            settingsScreen.showPremiumSettings();
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }
}
