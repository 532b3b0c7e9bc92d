/*
 * Runs the wrapped dialog's execute on whatever thread runs this, and passes any Exception to
 * TaskUtils.logError so it does not propagate.
 */
package unnamed;

public final class ExceptionLoggingRunnable implements Runnable {
    public final PasswordPromptDialog task;

    public ExceptionLoggingRunnable(PasswordPromptDialog task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.execute();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
