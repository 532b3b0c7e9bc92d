/*
 * Builds a chain at index 0 with the request as both current and initial request, then runs it.
 * The boolean argument records whether a placeholder bitmap exists.
 */
package unnamed

import android.graphics.Bitmap

// Passes the request through the loader's interceptor chain.
internal suspend fun executeWithInterceptors(request: ImageRequest, imageLoader: AsyncLoader, size: TargetSize, eventListener: Any?, placeholderBitmap: Bitmap?): Any {
    val interceptors = imageLoader.interceptors
    val chain = Fetcher3.Chain(request, interceptors, 0, request, size, eventListener, placeholderBitmap != null)
    return chain.proceed(request)
}
