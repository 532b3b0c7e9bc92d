package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import studio.daldefen.ottnavigator.BaseApplication;

/** The app's theme state as the main screen checks it before redrawing for a theme change. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** True while the app's resources are in night (dark) mode. */
    public static boolean isDarkTheme() {
        Context context = BaseApplication.instance;
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
