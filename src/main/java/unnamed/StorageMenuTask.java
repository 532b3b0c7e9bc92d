/*
 * Shows the storage chooser for the given context when run, logging any exception instead of
 * propagating it.
 */
package unnamed;

public final class StorageMenuTask implements Runnable {
    public final ActivityContext context;

    public StorageMenuTask(ActivityContext context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            StorageMenu.showStorageChooser(this.context);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
