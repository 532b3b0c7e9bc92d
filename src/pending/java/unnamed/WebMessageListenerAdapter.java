package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

/**
 * The listener that WebMessageCompat.addWebMessageListener hands the WebView (through a
 * BoundaryReflection.Handler): each message the page posts reaches its listener, with the text of
 * the message and a reply proxy for the page.
 */
public final class WebMessageListenerAdapter {
    public WebMessageCompat.OnPostMessageListener listener;

    /** Called by the WebView's glue with its own handlers for the message and the reply proxy. */
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface boundary = BoundaryReflection.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
        WebMessagePayload payload = new WebMessagePayload(boundary != null ? boundary.getData() : null);
        JsReplyProxyHolder reply = new JsReplyProxyHolder();
        reply.replyProxy = BoundaryReflection.castToSuppLibClass(org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface.class, replyProxy);
        this.listener.onPostMessage(view, payload, sourceOrigin, isMainFrame, reply);
    }
}
