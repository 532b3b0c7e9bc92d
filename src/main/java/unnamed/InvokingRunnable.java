package unnamed;

/**
 * A Runnable that runs one Action (kind 0), under the two argument orders its callers use:
 * TaskRunner11 posts a DeferredAction to the UI thread with it, DispatchHolder.executeAction hands
 * an Action to its executor with it. (Both stood under the name ActionRunnable, whose file is a
 * different, three-argument Runnable.)
 */
public final class InvokingRunnable implements Runnable {
    public final int kind;
    public final Action action;

    public InvokingRunnable(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    public InvokingRunnable(Action action, int kind) {
        this(kind, action);
    }

    @Override
    public final void run() {
        if (kind != 0) {
            throw new IllegalStateException("InvokingRunnable has no kind " + kind);
        }
        action.invoke();
    }
}
