package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The web view's size settings (none here). */
public final class WebViewSize {
    private WebViewSize() {
    }

    public static WebViewSize j() {
        return new WebViewSize();
    }
}
