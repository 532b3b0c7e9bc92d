/*
 * Forwards a dialog's cancel event to a WatchDialog through onCancelled; with a null callback,
 * cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final WatchDialog callback;

    public CancelListener(WatchDialog aVar) {
        this.callback = aVar;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        WatchDialog aVar = this.callback;
        if (aVar != null) {
            aVar.onCancelled();
        }
    }
}
