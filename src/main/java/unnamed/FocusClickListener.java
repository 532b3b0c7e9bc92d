package unnamed;

import android.view.View;

/**
 * The click of the button that takes the focus when a dialog opens. Kind 0 is RepositionDialog's
 * primary button: it confirms the move. show() took the item out of the list, and the dialog's
 * listener (MultiCaseAction kind 3) puts it back at the chosen position and stores the order; the
 * dialog then closes.
 */
public final class FocusClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FocusClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RepositionDialog dialog = (RepositionDialog) this.target;
                dialog.listener.invoke(dialog.currentIndex);
                dialog.dismissDialog();
                return;
            }
            default:
                throw new IllegalStateException("FocusClickListener has no kind " + this.kind);
        }
    }
}
