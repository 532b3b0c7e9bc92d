/*
 * Shows a confirm dialog telling the user a restart is needed; confirming it runs RestartCallback,
 * which restarts the app.
 */
package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RestartPromptTask implements Runnable {
    public final BaseActivity activity;

    public RestartPromptTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        try {
            BaseActivity host = this.activity;
            String message = BaseApplication.instance.getString(R.string.feature_requires_restart);
            // 10 seconds times 1000 gives a 10000 ms dialog timeout. Any failure while building or
            // showing the dialog is logged.
            long delayMs = (long)(Integer.valueOf(10).doubleValue() * 1000.0);
            TimeoutMs timeout = new TimeoutMs(delayMs);
            OptionSheet.ConfirmDialogs.showConfirm(host, message, null, timeout, null, null, new RestartCallback(host), 52);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
