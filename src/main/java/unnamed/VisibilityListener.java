package unnamed;


/** Takes an ad web view's visibility changes (a part of WebViewHost; its members stand in WebViewHost). */
public interface VisibilityListener {
}
