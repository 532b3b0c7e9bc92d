/*
 * Holds the values needed when an AlertDialog appears and, on show, passes them together with the
 * shown dialog to the static a1.c method, so that call runs only once the dialog is on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final com.applovin.impl.a1 adController;
    public final AlertDialog dialog;
    public final boolean allowAd;
    public final Activity activity;

    public DialogShowListener(com.applovin.impl.a1 adController, AlertDialog dialog, Activity activity, boolean allowAd) {
        this.adController = adController;
        this.dialog = dialog;
        this.activity = activity;
        this.allowAd = allowAd;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        com.applovin.impl.a1.c(this.adController, this.dialog, this.activity, this.allowAd, dialog);
    }
}
