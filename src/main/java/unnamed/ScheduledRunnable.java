package unnamed;

/**
 * Runs a service's task from its schedule. With catchErrors a failure is logged and the
 * schedule goes on; without it the failure is thrown on.
 */
public final class ScheduledRunnable implements Runnable {
    public final boolean catchErrors;
    public final KtFunction0 task;
    public final DelayedExecutor executor;

    public ScheduledRunnable(boolean catchErrors, KtFunction0 task, DelayedExecutor executor) {
        this.catchErrors = catchErrors;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (!this.catchErrors) {
            this.task.invoke();
            return;
        }
        try {
            this.task.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
