package unnamed;

/** One image request that RequestFactory4 made: its URL, its size cache and its client, on the shared delegate. */
public final class ImageRequestHandle {
    public final RequestManagerDelegate delegate;
    public final String url;
    public final Eligibility sizeCache;
    public final RequestCallback client;

    public ImageRequestHandle(RequestManagerDelegate delegate, String url, Eligibility sizeCache, RequestCallback client) {
        this.delegate = delegate;
        this.url = url;
        this.sizeCache = sizeCache;
        this.client = client;
    }
}
