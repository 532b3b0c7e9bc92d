/*
 * Runnable that redraws the premium settings sheet, catching and logging any exception so that a
 * failed redraw does not escape run.
 */
package unnamed;

public final class ShowSettingsTask implements Runnable {
    public final SettingsScreen2 screen;

    public ShowSettingsTask(SettingsScreen2 settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override public final void run() {
        try {
            this.screen.showPremiumSettings();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
