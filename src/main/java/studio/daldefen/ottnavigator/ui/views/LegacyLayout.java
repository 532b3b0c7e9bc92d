package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

import unnamed.Prefs;

/**
 * The legacy layout of the dialogs (the legacy-mode setting, Prefs.legacyMode, read once when a
 * dialog first asks): there a window counts as compact by the device's smallest width (below
 * 600 dp, the compact width class that UiUtils.isCompactWindow uses for the current window).
 */
public final class LegacyLayout {
    public static boolean enabled = Prefs.legacyMode.getBoolean(true);

    public static boolean isCompactWindow(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
