/*
 * Runnable that passes its stored message to a SyncErrorHandler, but only while the screen's
 * activity is not finishing. When the activity is finishing the message is dropped, and any
 * exception thrown is logged instead of propagating.
 */
package unnamed;

public final class SafeStringCallbackTask implements Runnable {
    public final SettingsScreen2 screen;

    public final SyncErrorHandler callback;
    public final String message;

    public SafeStringCallbackTask(SettingsScreen2 settingsScreen2, SyncErrorHandler function1, String str) {
        this.screen = settingsScreen2;
        this.callback = function1;
        this.message = str;
    }

    @Override
    public final void run() {
        try {
            if (!this.screen.activity.isFinishing()) {
                this.callback.invoke(this.message);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
