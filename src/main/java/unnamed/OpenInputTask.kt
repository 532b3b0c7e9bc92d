/*
 * Runnable that waits for an image load to finish, then acts on the kind of result. It either
 * shows an error and reopens the wallpaper dialog, or saves the typed URL and refreshes the main
 * screen.
 */
package unnamed

import android.app.Activity
import appnovatica.stbp.R
import studio.daldefen.ottnavigator.BaseApplication
import studio.daldefen.ottnavigator.MainController

class OpenInputTask(
    private val resultHolder: ResultHolder<*>,
    private val imageResult: ImageLoadResult,
    private val activity: Activity,
    private val text: String
) : Runnable {
    override fun run() {
        // If waiting on resultHolder throws, the error is logged and run returns, so the stored
        // URL is left unchanged.
        val result = 
            try {
                resultHolder.awaitResult()
                imageResult is DrawableResult
            } catch (ex: Exception) {
                TaskUtils.logError(ex, null)
                return
            }
        // Failures while showing the message, saving the URL or refreshing are logged, not
        // rethrown.
        try {
            if (result) {
                UiUtils.showMessage(
                    UiUtils.INSTANCE,
                    activity,
                    BaseApplication.instance!!.getString(R.string.error_occurred)
                )
                ConfigWallpaper.showWallpaperDialog(activity)
            } else {
                ConfigKeys.wallpaperUrl.set(text)
                UiUtils.getMainComponent(activity)?.let { MainController.refresh(it) }
            }
        } catch (ex: Exception) {
            TaskUtils.logError(ex, null)
        }
    }
}
