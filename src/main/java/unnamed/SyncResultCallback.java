package unnamed;

import android.os.Handler;

/**
 * The result of a device sync (SettingsScreen2.syncDevice, kind 0, the only kind built): on success
 * the premium settings are shown again with the new state; a failure's message goes, on the main
 * thread, to the screen's error handler (SafeStringCallbackTask, skipped once the activity
 * finishes).
 */
public final class SyncResultCallback {
    public final SettingsScreen2 screen;
    public final int kind;
    public final SyncErrorHandler onError;

    public SyncResultCallback(SettingsScreen2 screen, int kind, SyncErrorHandler onError) {
        this.screen = screen;
        this.kind = kind;
        this.onError = onError;
    }

    public void onSuccess() {
        ((Handler) TaskUtils.mainHandler.getValue()).post(screen::showPremiumSettings);
    }

    public void onError(String message) {
        TaskUtils.mainHandler.getValue().post(new SafeStringCallbackTask(screen, onError, message));
    }
}
