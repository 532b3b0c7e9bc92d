package unnamed

import android.app.Activity
import appnovatica.stbp.R
import studio.daldefen.ottnavigator.BaseApplication

class ConfigWallpaper(
    onCreate: MainAction1,
    onStart: MainAction1,
    onResume: MainAction1,
    onPause: MainAction1,
    settings: SettingsOption?,
    prefs: Prefs?,
    config: Config?,
    onStop: MainAction1,
    onDestroy: MainAction1,
    onLaunch: MainAction1,
    onProviderChanged: MainAction1,
    dialogs: List<MDialog>,
    onDialogResult: MainAction1,
    onDialogError: MainAction1,
    onDialogCancel: MainAction1,
    flags: Int,
) : AppLifecycle(
    onCreate,
    onStart,
    onResume,
    onPause,
    settings,
    prefs,
    config,
    onStop,
    onDestroy,
    onLaunch,
    onProviderChanged,
    dialogs,
    onDialogResult,
    onDialogError,
    onDialogCancel,
    flags
) {
    companion object {
        fun showWallpaperDialog(activity: Activity) {
            // The title is the wallpaper label followed by the URL label in parentheses.
            val title = TextConcat.concat(
                BaseApplication.instance!!.getString(
                    R.string.wallpaper
                ), " (", BaseApplication.instance!!.getString(
                    R.string.provider_field_url
                ), ")"
            )
            val dlg = TextInputDialog(title)
            // The dialog is given the currently stored wallpaper URL.
            TextInputDialog.applyOption(dlg, ConfigKeys.wallpaperUrl.get(), 2)
            // The input is handled by a callback bound to this activity.
            val action = ActionCallback2(1, activity)
            dlg.buildDialog(activity, null, action)
        }
    }
}
