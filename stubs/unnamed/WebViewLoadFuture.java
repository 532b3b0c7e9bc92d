package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The future of a web-view load: it holds its host. */
public class WebViewLoadFuture extends BaseFuture<Object> {
    public final AdWebView host;

    public WebViewLoadFuture(AdWebView host) {
        this.host = host;
    }
}
