package unnamed;

/**
 * Runs a scheduled task so that its failure is logged instead of ending the schedule: a
 * repeating task whose run throws would never run again.
 */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
