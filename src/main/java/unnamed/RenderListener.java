package unnamed;


/** The ad web view's answer and request that it renders (a part of WebViewHost). */
public interface RenderListener {
    ResponseInfo getResponseInfo();

    RequestInfo getRequestInfo();
}
