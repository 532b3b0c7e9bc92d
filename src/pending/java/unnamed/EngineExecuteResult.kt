/*
 * Forwards the values held in several holders to the engine interceptor.
 */
package unnamed

suspend fun executeEngineResult(
    engineInterceptor: EngineInterceptor,
    fetchResultRef: Holder<FetchResult>,
    decodeResultRef: Holder<DecodeResult>,
    request: ImageRequest,
    data: Any,
    sizeRef: Holder<ExtractionContext>,
    options: EngineOptions,
): ImageResult {
    // The fetch value is cast to FetchSuccess, so any other FetchResult throws ClassCastException.
    return engineInterceptor.executeEngine(
        fetchResultRef.value as FetchSuccess,
        decodeResultRef.value,
        request,
        data,
        sizeRef.value,
        options
    )
}
