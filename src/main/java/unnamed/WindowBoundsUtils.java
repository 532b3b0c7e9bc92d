/*
 * Returns the current window's bounds from the WindowManager's window metrics.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowBoundsUtils {
    public static Rect getWindowBounds(WindowManager wm) {
        return wm.getCurrentWindowMetrics().getBounds();
    }
}
