package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;

/**
 * Size classes of a dialog's root view, measured on its parent once that is laid out, else on the
 * display (the same measure as ContentLoader's narrow and short screen checks): narrow below
 * 600 dp of width, compact below 480 dp of height.
 */
public final class ViewMetrics {
    private ViewMetrics() {
    }

    /** The parent's width in dp; for example 1080 px at density 3.0 is 360 dp. */
    public static float widthDp(View view) {
        ViewParent parent = view.getParent();
        View container = parent instanceof View ? (View) parent : null;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int width = container != null && container.getWidth() > 0 ? container.getWidth() : dm.widthPixels;
        return width / dm.density;
    }

    public static boolean isNarrow(View view) {
        return widthDp(view) < 600;
    }

    public static boolean isCompact(View view) {
        ViewParent parent = view.getParent();
        View container = parent instanceof View ? (View) parent : null;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int height = container != null && container.getHeight() > 0 ? container.getHeight() : dm.heightPixels;
        return height / dm.density < 480;
    }
}
