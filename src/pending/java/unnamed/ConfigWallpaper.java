package unnamed;

import android.app.Activity;

/** The wallpaper setting's picker (SwitchLambda2 kind 2): shows WallpaperUtils' wallpaper dialog, which nothing else opens. */
public final class ConfigWallpaper {
    private ConfigWallpaper() {
    }

    public static void showWallpaperDialog(Activity activity) {
        new WallpaperUtils.WallpaperDialog(0).show(activity);
    }
}
