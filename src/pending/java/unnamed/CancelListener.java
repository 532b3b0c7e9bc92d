package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogCallback callback;

    public CancelListener(DialogCallback aVar) {
        this.callback = aVar;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // With a null callback, cancelling does nothing. Otherwise onCancelled runs on every
        // cancel event.
        DialogCallback aVar = this.callback;
        if (aVar != null) {
            aVar.onCancelled();
        }
    }
}
