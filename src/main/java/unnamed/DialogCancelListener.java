/*
 * Cancels the clicked dialog, whichever button was pressed, but only while the given activity is
 * not finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!this.activity.isFinishing()) {
            dialog.cancel();
        }
    }
}
