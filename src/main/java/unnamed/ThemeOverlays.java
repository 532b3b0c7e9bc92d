/*
 * Wraps a context so that a view's materialThemeOverlay attribute takes effect. The overlay id is
 * read from the attribute set and default styles. If it is non-zero and the context is not already
 * wrapped with that id, an OverlayContextWrapper is created and further styles are layered on it.
 * The caller's attrs supply the first styles, then the first non-zero of android:theme and the app
 * theme attribute. Otherwise the original context is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import appnovatica.stbp.R;

public final class ThemeOverlays {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int[] attrs) {
        int[] overlayIds = new int[1];
        TypedArray array = context.obtainStyledAttributes(set, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay attribute was found, and the array is recycled right after the read.
        overlayIds[0] = array.getResourceId(0, 0);
        array.recycle();
        Context context2 = context;
        int materialOverlayId = overlayIds[0];
        // Checking the wrapper's own id prevents wrapping twice when the same overlay is applied
        // again through an already wrapped context.
        boolean alreadyApplied = (context2 instanceof OverlayContextWrapper) && ((OverlayContextWrapper) context2).themeResId == materialOverlayId;
        if (materialOverlayId != 0 && !alreadyApplied) {
            OverlayContextWrapper wrapper = new OverlayContextWrapper(context2, materialOverlayId);
            int[] attrIds = new int[attrs.length];
            if (attrs.length > 0) {
                // The caller's attrs are resolved against the original context, not the wrapper,
                // with the same default style and resource.
                TypedArray typedArray = context2.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
                for (int i = 0; i < attrs.length; i++) {
                    attrIds[i] = typedArray.getResourceId(i, 0);
                }
                typedArray.recycle();
            }
            int n = attrIds.length;
            for (int i = 0; i < n; i++) {
                int styleId = attrIds[i];
                // A zero id means the attribute was absent, so it is skipped.
                if (styleId != 0) {
                    // force true lets each applied style override values already in the wrapper's
                    // theme, so later styles win over earlier ones.
                    wrapper.getTheme().applyStyle(styleId, true);
                }
            }
            // No default style is passed here, so only the set and the context's theme supply
            // these two theme ids.
            TypedArray themeAttrs = context2.obtainStyledAttributes(set, THEME_ATTRS);
            int primaryTheme = themeAttrs.getResourceId(0, 0);
            int secondaryTheme = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();
            // The first non-zero theme id wins.
            int[] themeIds = new int[]{primaryTheme, secondaryTheme};
            int count = 0;
            for (int themeId : themeIds) {
                count = themeId;
                if (count != 0) break;
            }
            if (count != 0) {
                wrapper.getTheme().applyStyle(count, true);
            }
            return wrapper;
        }
        return context2;
    }
}
