package unnamed;

public final class SafeRunnable implements Runnable {
    public final TaskRunner6 action;

    public SafeRunnable(TaskRunner6 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        try {
            action.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
