package unnamed

/**
 * An image request interceptor (SoftwareBitmapFetcher, NetfsImageCache.NetfsFetcher): it sees a
 * request on its way to the image loader and answers it itself or hands it, changed or not, to
 * the rest of the chain.
 */
interface Fetcher3 {
    suspend fun intercept(chain: Chain): ImageLoadResult

    /**
     * One step of the chain: the request as it stands at interceptors[index]. proceed hands a
     * request to the next interceptor; past the last one the app's image loader loads it.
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
            if (index >= interceptors.size) {
                return ImageLoaders.get(request.context).execute(request) as ImageLoadResult
            }
            val next = Chain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached)
            return interceptors[index].intercept(next)
        }
    }
}
