package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Window size classes: the width class (compact below 600 dp, medium below 840 dp, expanded
 * beyond) and whether the height is compact (below 480 dp). A SizeInfo set as the override is
 * used instead of measuring the window.
 */
public final class WindowSizes {
    public enum WidthClass { COMPACT, MEDIUM, EXPANDED }

    private WindowSizes() {
    }

    public static boolean isOverridden() {
        return SizeInfo.override != null;
    }

    public static WindowMetricsInfo compute(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        return new WindowMetricsInfo(configuration.screenWidthDp, configuration.screenHeightDp);
    }

    /** The measured window, in dp. */
    public static final class WindowMetricsInfo {
        public final float widthDp;
        public final float heightDp;

        public WindowMetricsInfo(float widthDp, float heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }

        /** True when the height is compact. */
        public boolean heightClass() {
            return heightDp < 480.0F;
        }
    }

    public static final class SizeInfo {
        public static SizeInfo override;

        public final WidthClass widthClass;
        public final boolean compactWidth;
        public final boolean compactHeight;
        public final boolean overridden;

        public SizeInfo(WidthClass widthClass, boolean compactHeight, boolean overridden) {
            this.widthClass = widthClass;
            this.compactWidth = widthClass == WidthClass.COMPACT;
            this.compactHeight = compactHeight;
            this.overridden = overridden;
        }

        public boolean isCompact() {
            return compactWidth || compactHeight;
        }
    }
}
