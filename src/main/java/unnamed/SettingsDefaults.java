package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the style and alignment defaults as static constants. defaultStyle is the coroutines'
 * Default dispatcher (DefaultScheduler, the TaskDispatcher its readers launch on) and
 * defaultAlignment kotlinx.coroutines' IO dispatcher (DiskCache's background dispatcher).
 */
public final class SettingsDefaults {
    // Settings that the player and the wallpaper screen read, which SettingsDefaults2 holds.
    public static final Labels optionH = SettingsDefaults2.optionH;
    public static final Labels optionI = SettingsDefaults2.optionI;
    public static final Labels optionJ = SettingsDefaults2.optionJ;
    public static final Labels optionN = SettingsDefaults2.optionN;
    public static final Labels optionZ = SettingsDefaults2.optionZ;
    /** the subtitle size in percent */
    public static final Labels subtitleScale = SettingsDefaults2.subtitleTextScale;
    /** the subtitles' distance from the bottom in percent */
    public static final Labels subtitleBottomPadding = SettingsDefaults2.subtitleMargin;
    public static final Labels subtitleTextColor = SettingsDefaults2.subtitleTextColor;
    public static final Labels subtitleBackgroundColor = SettingsDefaults2.subtitleBackgroundColor;
    public static final Labels subtitleBackgroundOpacity = SettingsDefaults2.subtitleBackgroundOpacity;
    /** the chosen wallpaper's number */
    public static final Labels wallpaperIndex = SettingsDefaults2.wallpaper;
    /** a wallpaper picture of the user's own; null: none (the one setting ConfigKeys.wallpaperUrl stores) */
    public static final Labels customWallpaper = new Labels("wallpaper_url", false, null, false, null, false, null, 0);

    public static final DefaultScheduler defaultStyle = DefaultScheduler.INSTANCE;
    public static final CoroutineDispatcher defaultAlignment;

    static {
        // Reading the field makes sure Constants2 is initialized first.
        int value = Constants2.DEFAULT_VALUE;
        defaultAlignment = Dispatchers.getIO();
    }
}
