/*
 * Runs the rest of the chain first and then inspects the result. Failed results, non-bitmap
 * drawables and non-hardware bitmaps pass through unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

// Replaces the drawable of a successful result when it holds a hardware bitmap.
class SoftwareBitmapFetcher : Fetcher3 {
    override suspend fun intercept(chain: Fetcher3.Chain): ImageLoadResult {
        val result = chain.proceed(chain.request)
        if (result !is ImageResult) return result
        val drawable = result.drawable
        if (drawable !is BitmapDrawable) return result
        val bitmap = drawable.bitmap
        if (bitmap == null || bitmap.config != Bitmap.Config.HARDWARE) return result
        val wrapped = SoftwareBitmap(bitmap)
        // Only the drawable is swapped, and the source, keys and sampled and placeholder flags are
        // copied from the original result.
        return ImageResult(wrapped, result.source, result.dataSource, result.memoryKey, result.diskKey, result.isSampled, result.isPlaceholder)
    }
}
