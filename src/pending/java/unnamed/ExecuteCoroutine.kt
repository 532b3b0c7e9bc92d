package unnamed

// Runs an execute call through the loader's main request path.
internal suspend fun AsyncLoader.executeRequest(request: ImageRequest): Any =
    executeMain(request, 1)
