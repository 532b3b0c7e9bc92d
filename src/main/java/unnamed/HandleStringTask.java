package unnamed;

/**
 * Posted by StringHandlerAction on the main thread when a backup of the premium account has been
 * downloaded: the progress of the holder ends and the restore options for that backup open, as
 * the backup menu opens them for a backup read from an address (ActivityBackupMenu with the
 * screen's activity and back action, as ActionInvoker makes it); no text shows an error.
 */
public final class HandleStringTask implements Runnable {
    public final String text;
    public final ResultHolder resultHolder;
    public final SettingsScreen2 screen;

    public HandleStringTask(String text, ResultHolder resultHolder, SettingsScreen2 screen) {
        this.text = text;
        this.resultHolder = resultHolder;
        this.screen = screen;
    }

    @Override
    public final void run() {
        try {
            SettingsScreen2 screen = this.screen;
            new ActivityBackupMenu(screen.activity, null, screen.onComplete, 12)
                    .showRestoreOptions(screen.activity, null, this.text, this.resultHolder);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
