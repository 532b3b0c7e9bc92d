/*
 * Applies a built-in wallpaper choice from the wallpaper dialog. On click the chosen index is
 * saved, any custom wallpaper is cleared, the main screen is refreshed where possible, and the
 * dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class StopClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;
    public final WallpaperUtils.WallpaperDialog callback;

    public StopClickListener(int flag, Activity activity, WallpaperUtils.WallpaperDialog callback) {
        // The flag argument is kept as the wallpaper index that a click writes.
        this.index = flag;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        SettingsDefaults.wallpaperIndex.setValue(this.index);
        // The custom value must be cleared, because a non-null custom wallpaper takes precedence
        // over the index when the wallpaper label is read.
        SettingsDefaults.customWallpaper.setValue(null);
        Activity activity = this.activity;
        // Only a MainActivity redraws its main screen with the new wallpaper. Other activities
        // just dismiss the dialog.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            MainController currentPlayer = mainActivity.getCurrentPlayer();
            if (currentPlayer != null) {
                MainController.refresh(currentPlayer);
            }
        }
        this.callback.dismissDialog();
    }
}
