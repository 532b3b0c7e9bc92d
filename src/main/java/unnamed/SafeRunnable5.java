/*
 * Opens the premium settings of a settings screen when run, logging any Exception so none
 * propagates out of run.
 */
package unnamed;

public final class SafeRunnable5 implements Runnable {
    public final SettingsScreen2 screen;

    public SafeRunnable5(SettingsScreen2 settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public final void run() {
        try {
            this.screen.showPremiumSettings();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
