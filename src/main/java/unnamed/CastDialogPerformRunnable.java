/*
 * Runs CastDialogHelper.perform() as a Runnable, so it can be handed to whatever thread or handler
 * executes it.
 */
package unnamed;

public final class CastDialogPerformRunnable implements Runnable {
    public final CastDialogHelper worker;

    public CastDialogPerformRunnable(CastDialogHelper worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Any Exception from perform is logged through TaskUtils.logError and not rethrown to the
        // running thread.
        try {
            this.worker.perform();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
