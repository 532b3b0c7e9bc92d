package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** A web-view loader: c makes the host, a(host) prepares it (nothing to prepare here). */
public class WebViewLoader {
    public static class Factory {
        public AdWebView a(WebViewSize size, Object first, Object second) {
            return new AdWebView();
        }
    }

    public final Factory c = new Factory();

    public void a(AdWebView host) {
    }
}
