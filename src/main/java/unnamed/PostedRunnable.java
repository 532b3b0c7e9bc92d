package unnamed;

/**
 * Runs a task that AsyncLoader.postDelayed2 schedules for a loader. With catchErrors (the tag's
 * bit 4 clear) a failure is logged and the schedule goes on; without it the failure is thrown on.
 */
public final class PostedRunnable implements Runnable {
    public final boolean catchErrors;
    public final Runnable task;
    public final AsyncLoader loader;

    public PostedRunnable(boolean catchErrors, Runnable task, AsyncLoader loader) {
        this.catchErrors = catchErrors;
        this.task = task;
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!this.catchErrors) {
            this.task.run();
            return;
        }
        try {
            this.task.run();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
