package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * Fits a dialog-like panel to its screen: the scrolling part gets what height is left beside the
 * title and the button bar, and a narrow panel (less than 600 dp wide, as ContentLoader measures it)
 * lays its buttons out full width.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** The height of main's parent once it is laid out, else the display's. */
    private static int availableHeight(View main) {
        ViewParent parent = main.getParent();
        View container = parent instanceof View ? (View) parent : null;
        if (container != null && container.getHeight() > 0) {
            return container.getHeight();
        }
        return main.getResources().getDisplayMetrics().heightPixels;
    }

    /** Caps the scroll view so that title and buttons stay on screen with it. */
    public static void apply(View main, MaxHeightScrollView scroll, View title, LinearLayout buttons) {
        if (main == null || scroll == null) {
            return;
        }
        int rest = availableHeight(main) - main.getPaddingTop() - main.getPaddingBottom();
        if (title != null && title != scroll) {
            rest -= title.getHeight();
        }
        if (buttons != null) {
            rest -= buttons.getHeight();
        }
        int max = Math.max(rest, 0);
        if (scroll.getMaxHeightPx() != max) {
            scroll.setMaxHeightPx(max);
        }
    }

    /** True when the view's parent (or the display) is less than 600 dp wide. */
    public static boolean isExpanded(View view) {
        ViewParent parent = view.getParent();
        View container = parent instanceof View ? (View) parent : null;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int width = container != null && container.getWidth() > 0 ? container.getWidth() : dm.widthPixels;
        return width / dm.density < 600;
    }
}
