/*
 * Shows the outcome of a backup on the host's activity, then calls the host's
 * showPremiumSettings(). A null message shows the nothing_to_backup string. Any other message
 * shows the generic error_occurred string instead of its own text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

public final class BackupResultRunnable implements Runnable {
    public final SettingsScreen2 host;
    public final String message;

    public BackupResultRunnable(SettingsScreen2 host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        SettingsScreen2 host = this.host;
        try {
            UiUtils ui = UiUtils.INSTANCE;
            Activity activity = host.activity;
            int msgId;
            Context ctx;
            if (message == null) {
                msgId = R.string.nothing_to_backup;
                ctx = studio.daldefen.ottnavigator.BaseApplication.instance;
                if (ctx == null) {
                    ctx = null;
                }
            } else {
                msgId = R.string.error_occurred;
                ctx = studio.daldefen.ottnavigator.BaseApplication.instance;
                if (ctx == null) {
                    ctx = null;
                }
            }
            String text = ctx.getString(msgId);
            UiUtils.showMessage(ui, activity, text);
            host.showPremiumSettings();
        } catch (Exception exception) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            // An Exception raised while building or showing the message, or inside
            // showPremiumSettings(), is logged here instead of leaving run().
            TaskUtils.logError(exception, null);
        }
    }
}
