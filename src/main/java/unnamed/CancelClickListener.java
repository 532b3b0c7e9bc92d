/*
 * Forwards a click on any dialog button to the presenter's onCancel, ignoring which dialog and
 * which button fired it.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogController presenter;

    public CancelClickListener(DialogController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.onCancel();
    }
}
