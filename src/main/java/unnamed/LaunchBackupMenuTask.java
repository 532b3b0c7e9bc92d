/*
 * Runnable that shows an ActivityBackupMenu URL dialog on the menu's activity, passing 0x1c as
 * given; any exception goes to TaskUtils.logError.
 */
package unnamed;

public final class LaunchBackupMenuTask implements Runnable {
    public final ProviderMenu2 menu;

    public LaunchBackupMenuTask(ProviderMenu2 menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        try {
            new ActivityBackupMenu(menu.activity, null, null, 0x1c).showUrlDialog();
        } catch (Exception e) {
            SynchronizedLazyImpl playlist_lazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }

    }
}
