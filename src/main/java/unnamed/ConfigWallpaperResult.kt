/*
 * Runs an image request through the activity's loader and casts the result.
 */
package unnamed

import android.app.Activity

suspend fun loadWallpaperResult(activity: Activity, request: ImageRequest): ImageLoadResult {
    return ImageLoaders.loaderFor(activity).execute(request) as ImageLoadResult
}
