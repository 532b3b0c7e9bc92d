package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listeners that confirm a dialog, one per kind. Kind 0 is the centre view of SpeedOverlay:
 * it closes the dialog and hands the chosen value (latencyMs) to the overlay's callback.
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

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                this.dialog.dismiss();
                this.callback.invoke(speedOverlay.latencyMs);
                return;
            default:
                throw new IllegalStateException("ConfirmClickHandler has no kind " + this.kind);
        }
    }
}
