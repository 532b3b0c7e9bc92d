package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The page listener that completes the pending web-view load. */
public class PageLoadListener {
    public final WebViewLoadFuture pending;

    public PageLoadListener(WebViewLoadFuture pending) {
        this.pending = pending;
    }
}
