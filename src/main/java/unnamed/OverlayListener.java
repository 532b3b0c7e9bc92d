package unnamed;


/** Takes an ad web view's overlay changes (a part of WebViewHost; its members stand in WebViewHost). */
public interface OverlayListener {
}
