package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.view.View;

/**
 * Layout choices that follow the activity's window.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * True when the window is taller than wide, so a panel stacks its parts vertically instead of
     * side by side. The window's laid-out size is used once it has one, else the screen's.
     */
    public static boolean useVerticalLayout(Activity activity) {
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        int width = decor != null ? decor.getWidth() : 0;
        int height = decor != null ? decor.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
        }
        return height > width;
    }
}
