/*
 * Runs the SwitchFunction2 with the fixed boolean; any Exception is passed to TaskUtils.logError
 * instead of escaping run.
 */
package unnamed;

public final class FlagRunnable implements Runnable {
    public final SwitchFunction2 action;
    public final boolean flag;

    public FlagRunnable(SwitchFunction2 action, boolean flag) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            action.invoke(this.flag);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
