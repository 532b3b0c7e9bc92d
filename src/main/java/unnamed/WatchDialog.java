/*
 * Ties a dialog to a BaseActivity's bookkeeping. show() refuses to open when a dialog with the
 * same id is registered, when the activity is finishing or when this dialog is already up.
 * Otherwise it records the id, the dialog and a lifecycle callback before showing. handleDismiss
 * reverses those records and then runs onDismiss. Every key, motion or touch event that reaches
 * the dialog first resets the activity's idle timer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class WatchDialog extends Dialog {
    public final Activity activity;
    public final ActionTask4 onDismiss;
    public final int dialogId;
    /**
     * Set by onCancelled; handleDismiss reads it to decide whether the callback registered under
     * the bare id is dropped as well.
     */
    public boolean wasDismissed;

    public WatchDialog(Activity activity, int dialogId, ActionTask4 onDismiss) {
        super(activity);
        this.activity = activity;
        this.dialogId = dialogId;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void show() {
        Activity ctx = activity;
        BaseActivity baseActivity = null;
        if (ctx instanceof BaseActivity)
            baseActivity = (BaseActivity)ctx;
        int id = dialogId;
        // An id already in requestCodes keeps this dialog hidden. The id and finishing checks
        // apply only when the activity is a BaseActivity whose collections are present; otherwise
        // only the isShowing check guards against a repeat.
        if (baseActivity != null && baseActivity.requestCodes != null && baseActivity.requestCodes.contains(id))
            return;

        if (baseActivity != null && baseActivity.isFinishing())
            return;

        if (isShowing())
            return;

        // The id and the dialog are recorded before super.show, so a second show for the same id
        // made while this one opens is refused.
        if (baseActivity != null && baseActivity.requestCodes != null)
            baseActivity.requestCodes.add(id);
        if (baseActivity != null && baseActivity.openDialogs != null)
            baseActivity.openDialogs.add(this);
        // Each show sets fresh listeners, replacing any set earlier on this dialog.
        setOnDismissListener(new DismissListener(1, this));
        setOnCancelListener(new CancelListener(this));
        super.show();
        if (baseActivity != null)
            baseActivity.registerLifecycleCallback(Fallback.concat(id, "wd_"), new ActionCallback2(20, this));
    }

    /**
     * A dismissed dialog's id is free at once (the dismiss listener runs later), so that a dialog
     * opened right after it, such as a prompt that follows another, shows.
     */
    @Override
    public final void dismiss() {
        if (isShowing() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestCodes.remove(dialogId);
        }
        super.dismiss();
    }

    /** A cancel (back or outside touch) marks the dialog as dismissed by the user; handleDismiss then drops its bare-id callback too. */
    public final void onCancelled() {
        this.wasDismissed = true;
    }

    /**
     * Reverses the records made in show and runs onDismiss last, so a callback that opens another
     * dialog with the same id is not blocked by this one's entry.
     */
    public final void handleDismiss() {
        Activity ctx = this.activity;
        BaseActivity baseActivity = null;
        if (ctx instanceof BaseActivity)
            baseActivity = (BaseActivity)ctx;

        int id = this.dialogId;

        if (baseActivity != null && baseActivity.requestCodes != null)
            baseActivity.requestCodes.remove(id);

        if (baseActivity != null && baseActivity.openDialogs != null)
            baseActivity.openDialogs.remove(this);

        if (baseActivity != null)
            baseActivity.unregisterLifecycleCallback("wd_" + id);

        if (wasDismissed && baseActivity != null)
            baseActivity.unregisterLifecycleCallback(String.valueOf(id));

        if (this.onDismiss != null)
            this.onDismiss.invoke();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Activity ctx = this.activity;
        BaseActivity baseActivity = null;
        if (ctx instanceof BaseActivity)
            baseActivity = (BaseActivity)ctx;

        // Each input event counts as user activity before the dialog handles it.
        if (baseActivity != null)
            baseActivity.resetIdleTimer();

        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        Activity ctx = this.activity;
        BaseActivity baseActivity = null;
        if (ctx instanceof BaseActivity)
            baseActivity = (BaseActivity) ctx;

        if (baseActivity != null)
            baseActivity.resetIdleTimer();

        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Activity ctx = this.activity;
        BaseActivity baseActivity = null;
        if (ctx instanceof BaseActivity)
            baseActivity = (BaseActivity) ctx;

        if (baseActivity != null)
            baseActivity.resetIdleTimer();

        return super.dispatchTouchEvent(motionEvent);
    }
}
