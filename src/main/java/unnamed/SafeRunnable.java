package unnamed;

/**
 * Runs the action and logs any exception instead of letting it propagate.
 */
public final class SafeRunnable implements Runnable {
    public final Action action;

    public SafeRunnable(Action action) {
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
