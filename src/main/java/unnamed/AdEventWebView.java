package unnamed;

/**
 * The publisher's ad web view as AdEventDispatcher sees it: sendEvent takes one ad event as JSON and hands
 * it to the page.
 */
public interface AdEventWebView {
    void sendEvent(String json);
}
