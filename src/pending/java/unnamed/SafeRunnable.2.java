package unnamed;

/**
 * Runs the thunk and logs any exception instead of letting it propagate.
 */
public final class SafeRunnable implements Runnable {
    public final Thunk action;

    public SafeRunnable(Thunk action) {
        this.action = action;
    }

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
