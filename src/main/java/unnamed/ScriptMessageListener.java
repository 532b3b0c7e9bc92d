package unnamed;


/** Takes script messages from an ad web view (a part of WebViewHost; its members stand in WebViewHost). */
public interface ScriptMessageListener {
}
