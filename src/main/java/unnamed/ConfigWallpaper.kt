/*
 * Declares an AppLifecycle subclass that passes every constructor argument to its parent
 * unchanged. Its static helper opens a text dialog for editing the wallpaper URL, prefilled with
 * the stored value, and hands the answer to ActionCallback2.
 */
package unnamed

import android.app.Activity
import appnovatica.stbp.R
import studio.daldefen.ottnavigator.BaseApplication

class ConfigWallpaper(
    onCreate: Function1<*, *>?,
    onStart: Function1<*, *>?,
    onResume: Function1<*, *>?,
    onPause: Function1<*, *>?,
    settings: SettingsOption?,
    prefs: Prefs?,
    config: Labels?,
    onStop: Function1<*, *>?,
    onDestroy: Function1<*, *>?,
    onLaunch: Function1<*, *>?,
    onProviderChanged: Function1<*, *>?,
    dialogs: List<*>?,
    onDialogResult: Function1<*, *>?,
    onDialogError: Function1<*, *>?,
    onDialogCancel: Function1<*, *>?,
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
        @JvmStatic
        fun showWallpaperDialog(activity: Activity) {
            // The title joins two resource strings in the form "A (B)": the wallpaper label first,
            // then the URL field label in parentheses.
            val title = TextConcat.concat(
                BaseApplication.instance!!.getString(
                    R.string.wallpaper
                ), " (", BaseApplication.instance!!.getString(
                    R.string.provider_field_url
                ), ")"
            )
            val dlg = TextInputDialog(title, false, null, null, 30)
            // Prefills the input with the current ConfigKeys.wallpaperUrl value, so the user edits
            // the existing URL instead of retyping it.
            TextInputDialog.setInputTextDefaults(dlg, ConfigKeys.wallpaperUrl.get(), 2)
            val action = ActionCallback2(1, activity)
            // The cast is unchecked, because buildDialog requires a UnaryFunction<String,
            // UnitObject> and ActionCallback2 is passed in its place.
            @Suppress("UNCHECKED_CAST")
            dlg.buildDialog(activity, null, action as UnaryFunction<String, UnitObject>)
        }
    }
}
