/*
 * Rebuilds the owning programme detail dialog's card whenever touch mode changes while that dialog
 * is showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class DialogTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final ProgrammeDetailDialog owner;

    public DialogTouchModeListener(ProgrammeDetailDialog programmeDetailDialog) {
        super();
        this.owner = programmeDetailDialog;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        ProgrammeDetailDialog programmeDetailDialog = this.owner;
        Dialog dialog = programmeDetailDialog.dialog;
        if (dialog == null) {
            dialog = null;
        }
        // The new mode in z is not read, so entering and leaving touch mode both trigger the
        // rebuild.
        if (dialog.isShowing()) {
            programmeDetailDialog.rebuildCard();
        }
    }
}
