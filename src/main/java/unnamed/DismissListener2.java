/*
 * Forwards a dialog's dismiss event to the static method l.c, passing the owner given at
 * construction and the dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final com.applovin.impl.l owner;

    public DismissListener2(com.applovin.impl.l owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        com.applovin.impl.l.c(this.owner, dialogInterface);
    }
}
