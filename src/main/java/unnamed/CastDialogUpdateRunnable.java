/*
 * Runs CastDialogHelper.update() as a Runnable for whatever thread or handler executes it.
 */
package unnamed;

public final class CastDialogUpdateRunnable implements Runnable {

    public final CastDialogHelper task;

    public CastDialogUpdateRunnable(CastDialogHelper task) {
        this.task = task;
    }

    // Runnable implementation
    @Override
    public final void run() {
        // Any Exception from update is logged through TaskUtils.logError and swallowed, so it
        // never reaches the executing thread.
        try {
            task.update();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
