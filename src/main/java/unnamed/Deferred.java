package unnamed;

/**
 * The result of loading an ad page into a web view host (SessionOpener, NativeAdSignalLoader,
 * NativeOmidViewFactory return it): the host's client callbacks complete it once the page has
 * loaded or failed.
 */
public final class Deferred extends BaseFuture<Object> {
    public final WebViewHost host;

    public Deferred(WebViewHost host) {
        this.host = host;
    }
}
