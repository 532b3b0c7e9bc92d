/*
 * Runnable that calls showPremiumSettings on its SettingsScreen2 owner; any exception from that
 * call is logged through TaskUtils.logError instead of escaping run.
 */
package unnamed;

public final class QueueFlushTask implements Runnable {
    public final SettingsScreen2 owner;

    public QueueFlushTask(SettingsScreen2 settingsScreen2) {
        this.owner = settingsScreen2;
    }

    @Override
    public final void run() {
        try {
            SettingsScreen2 settingsScreen2 = this.owner;
            int i = SettingsScreen2.defaultFlags;
            settingsScreen2.showPremiumSettings();
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }
}
