/*
 * Extends ReplyProxyBase with one mutable JsReplyProxyBoundaryInterface field, replyProxy.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder extends ReplyProxyBase {
    public JsReplyProxyBoundaryInterface replyProxy;
}
