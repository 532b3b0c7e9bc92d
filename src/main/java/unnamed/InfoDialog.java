package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** A plain information dialog: title and message (either may be absent), one button to close it. */
public final class InfoDialog {
    public final String title;
    public final String message;

    /** Kotlin's defaults constructor: the last argument is the defaults mask. */
    public InfoDialog(String title, String message, int defaults) {
        this.title = title;
        this.message = message;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(this.title).setMessage(this.message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
