package unnamed;

import java.lang.ref.WeakReference;

/**
 * A dialog's auto-hide check, posted on the main thread once the delay that
 * BaseDialog.onInsetsChanged scheduled (TaskRunner2 13) has passed: a dialog still showing closes
 * when its own test says its time is up (isTransparentBackground, the side menu's idle timeout),
 * else it is looked at again after the same delay, as PlayerPanelDialog.scheduleHideCheck does.
 */
public final class MainHandlerRunnable implements Runnable {
    public final WeakReference dialogRef;
    public final Integer delayMs;

    public MainHandlerRunnable(WeakReference dialogRef, Integer delayMs) {
        this.dialogRef = dialogRef;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        try {
            BaseDialog owner = (BaseDialog) this.dialogRef.get();
            if (owner == null || owner.dialog == null || !owner.dialog.isShowing()) {
                return;
            }
            if (owner.isTransparentBackground()) {
                owner.dialog.dismiss();
            } else {
                owner.onInsetsChanged(this.delayMs);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
