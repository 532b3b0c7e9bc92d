package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives a dialog's window the system bars of the app's screens and lets it reach into the display
 * cutout, as ProgrammeDetailDialog does for its own window.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void apply(Activity activity, Window window) {
        if (window == null) {
            return;
        }
        try {
            BaseActivity.applySystemBars(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
