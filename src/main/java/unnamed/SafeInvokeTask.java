/*
 * Runnable that invokes a deferred Action only while the screen's activity is not finishing, so
 * work that arrives after the activity starts closing is dropped. Exceptions are logged.
 */
package unnamed;

public final class SafeInvokeTask implements Runnable {
    public final SettingsScreen2 screen;

    public final Action action;

    public SafeInvokeTask(SettingsScreen2 settingsScreen2, Action callback3) {
        this.screen = settingsScreen2;
        this.action = callback3;
    }

    @Override public final void run() {
        try {
            if (!this.screen.activity.isFinishing()) {
                this.action.invoke();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
