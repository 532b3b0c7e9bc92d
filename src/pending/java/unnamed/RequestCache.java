package unnamed;

/** PlaybackHolder under the name TaskRunner11 reads it by: RequestCache.current is PlaybackHolder.current. */
public final class RequestCache extends PlaybackHolder {
    private RequestCache() {
    }
}
