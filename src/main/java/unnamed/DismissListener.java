/*
 * Handles a dialog's dismissal according to kind: kind 0 runs a guide dialog's dismiss callback
 * unless an item was launched from it, and any other kind passes the dismissal to a watch dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The target is cast only when the dialog is dismissed, so a kind that does not match its target
 * fails at that point with a ClassCastException.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object o = this.target;
        switch (i) {
            case 0:
                GuideDialog dialog = (GuideDialog) o;
                if (!dialog.itemLaunched) {
                    dialog.onDismissListener.invoke();
                    return;
                }
                return;
            default:
                ((WatchDialog) o).handleDismiss();
                return;
        }
    }
}
