/*
 * A runnable that moves a list controller's selection to the saved wallpaper setting and logs any
 * exception through TaskUtils instead of letting it escape the handler.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final DpadListController controller;

    public RefreshRunnable(DpadListController dpadListController) {
        this.controller = dpadListController;
    }

    @Override
    public final void run() {
        try {
            this.controller.selectItem(SettingsDefaults2.wallpaper.getInt(), null);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandlerLazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
