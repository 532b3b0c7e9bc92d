/*
 * Runnable that closes its owner's dialog when that dialog is currently showing. Kind 0 and every
 * other kind take the same steps: read owner.dialog, check isShowing and call owner.dismissDialog.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    public final int kind;
    public final PlayerFocusHost owner;

    public DialogDismisser(PlayerFocusHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog;
        Dialog dialog2;
        switch (this.kind) {
            case 0:
                PlayerFocusHost owner = this.owner;
                Dialog dialog3 = owner.dialog;
                if (dialog3 != null) {
                    dialog2 = dialog3;
                } else {
                    dialog2 = null;
                }
                // dismissDialog is called only while the dialog is showing, so running this after
                // the dialog has closed does nothing.
                if (dialog2.isShowing()) {
                    owner.dismissDialog();
                    return;
                }
                return;
            default:
                PlayerFocusHost owner2 = this.owner;
                Dialog dialog4 = owner2.dialog;
                if (dialog4 != null) {
                    dialog = dialog4;
                } else {
                    dialog = null;
                }
                if (dialog.isShowing()) {
                    owner2.dismissDialog();
                    return;
                }
                return;
        }
    }
}
