package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listeners that confirm a dialog, one per kind. Kind 0 is the centre view of SpeedOverlay:
 * it closes the dialog and hands the chosen value (latencyMs) to the overlay's callback. Kind 1 is
 * the second button of TextInputDialog: it cancels the prompt, closing the dialog and running the
 * cancel action that buildDialog was handed (RefreshAction and the like), when there is one.
 */
public final class ConfirmClickHandler implements View.OnClickListener {
    public final Object target;
    public final UnaryFunction callback;
    public final Dialog dialog;
    public final int kind;

    public ConfirmClickHandler(Object target, UnaryFunction callback, Dialog dialog, int kind) {
        this.target = target;
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    public ConfirmClickHandler(Action<UnitObject> onCancel, TextInputDialog prompt, UnaryFunction onText) {
        this(prompt, onText, null, 1);
        this.onCancel = onCancel;
    }

    /** Kind 1's cancel action; null when the prompt's caller gave none. */
    public Action<UnitObject> onCancel;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                this.dialog.dismiss();
                this.callback.invoke(speedOverlay.latencyMs);
                return;
            case 1:
                ((TextInputDialog) this.target).dismissDialog();
                if (this.onCancel != null) {
                    this.onCancel.invoke();
                }
                return;
            default:
                throw new IllegalStateException("ConfirmClickHandler has no kind " + this.kind);
        }
    }
}
