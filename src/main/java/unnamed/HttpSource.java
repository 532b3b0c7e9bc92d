package unnamed;

/**
 * A VOD item's plain http(s) address, for casting and downloads: the request carries the item's
 * headers (provider settings, referer, user agent). The address does not change with the start
 * position; the position travels beside it.
 */
public final class HttpSource implements PlaybackUrlBuilder {
    public final VodItem item;
    public final String url;
    public final String userAgent;
    public final String referer;

    public HttpSource(VodItem item, String url, String userAgent, String referer) {
        this.item = item;
        this.url = url;
        this.userAgent = userAgent;
        this.referer = referer;
    }

    @Override
    public final HeaderEntry buildUrl(long startMs) {
        return MediaRequestUtil.createRequest(this.url, MediaRequestUtil.buildHeaders(null, this.url, this.item, this.userAgent, this.referer));
    }
}
