package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * The app's message log that a settings entry shows (SettingsItemFactory kind 23): the lines in
 * log, oldest first, in a plain dialog.
 */
public final class MessageLog {
    /** The lines shown; the loaders' LogBuffer form. */
    public static final LogBuffer log = new LogBuffer();

    private MessageLog() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.join("\n", log.getLines()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
