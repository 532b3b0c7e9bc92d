/*
 * Adapts an Action to a Runnable: run invokes a non-null job, discards its result, and logs any
 * Exception instead of letting it escape.
 */
package unnamed;

public final class SafeInvokeRunnable implements Runnable {
    public final Action job;

    public SafeInvokeRunnable(Action job) {
        this.job = job;
    }

    @Override
    public final void run() {
        try {
            final Action job = this.job;
            if (job != null) {
                job.invoke();
            }
        }
        catch (Exception e) {
            TaskUtils.logError(e, null);
        }

    }
}
