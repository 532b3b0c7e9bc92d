package unnamed;

/** The side of a web page's JavaScript channel that replies to its messages (JsReplyProxyHolder holds the WebView's proxy). */
public abstract class ReplyProxyBase {
}
