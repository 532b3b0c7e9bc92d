package unnamed

/**
 * A step an image request passes through before the image loader (SoftwareBitmapFetcher,
 * NetfsImageCache.NetfsFetcher): it may answer the request, or hand it on through chain.proceed.
 */
interface Fetcher3 {
    suspend fun intercept(chain: Chain): ImageLoadResult

    /**
     * Where a request stands in the list of steps (executeWithInterceptors starts it at 0 with the
     * loader's interceptors). proceed gives the request to the step at index, or to the app's
     * image loader once every step has had it.
     */
    class Chain(
        val initialRequest: ImageRequest,
        val interceptors: List<Fetcher3>,
        val index: Int,
        val request: ImageRequest,
        val size: TargetSize,
        val eventListener: Any?,
        val isPlaceholderCached: Boolean,
    ) {
        fun currentRequest(): ImageRequest = request

        suspend fun proceed(request: ImageRequest): ImageLoadResult {
            val step = interceptors.getOrNull(index)
                ?: return ImageLoaders.get(request.context).execute(request) as ImageLoadResult
            return step.intercept(Chain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached))
        }
    }
}
