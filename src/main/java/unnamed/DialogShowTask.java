package unnamed;

import android.app.Activity;

/** Shows a dialog on an activity when it runs: TaskInvoker2's kind 4 posts it to the main thread. */
public final class DialogShowTask implements Runnable {
    public final BaseDialog dialog;
    public final Activity activity;

    public DialogShowTask(BaseDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.dialog.show(this.activity);
    }
}
