package unnamed;

import android.widget.Toast;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Shows the digits typed on a launcher menu row (DpadKeyListener) in a short toast; each press
 * replaces the toast of the one before.
 */
public final class SearchFeedback {
    /** The length of the text shown last; null before the first. */
    public static Integer lastState;
    private static Toast toast;

    private SearchFeedback() {
    }

    public static void show(String text) {
        Toast shown = toast;
        if (shown != null) {
            shown.cancel();
        }
        toast = Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT);
        toast.show();
        lastState = text.length();
    }
}
