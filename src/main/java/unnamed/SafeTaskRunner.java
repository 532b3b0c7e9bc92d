/*
 * Runnable that shows a ProviderMenu's provider list and logs any Exception in place of throwing
 * it.
 */
package unnamed;

public final class SafeTaskRunner implements Runnable {
    public final ProviderMenu task;

    public SafeTaskRunner(ProviderMenu task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.showProviderList();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
