package unnamed;

/**
 * Takes an ad web view's clicks (a part of WebViewHost; its members stand in WebViewHost). Not
 * ClickHandler, the programme dialog's click listener, which has the same short name.
 */
public interface WebClickHandler {
}
