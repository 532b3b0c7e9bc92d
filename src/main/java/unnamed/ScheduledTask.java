/*
 * Runnable that keeps the PendingDialog it is given but not the CancelableDialog; its run always
 * throws a NullPointerException.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final PendingDialog dialog;

    public ScheduledTask(CancelableDialog cancelableDialog, PendingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        throw null;
    }
}
