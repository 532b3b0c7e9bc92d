/*
 * Runs the helper's execute() and logs any Exception through TaskUtils.logError instead of letting
 * it reach the thread, while Errors still propagate.
 */
package unnamed;

public final class SafeWorkerTask implements Runnable {
    public final CastDialogHelper worker;

    public SafeWorkerTask(CastDialogHelper worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        try {
            this.worker.execute();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
