package unnamed;

/**
 * Runs the storage chooser, logging any exception it raises instead of throwing it.
 */
public final class StorageMenuTask implements Runnable {
    public final ActivityContext callback2;

    public StorageMenuTask(ActivityContext callback2) {
        this.callback2 = callback2;
    }

    @Override
    public final void run() {
        try {
            StorageMenu.showStorageChooser(this.callback2);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
