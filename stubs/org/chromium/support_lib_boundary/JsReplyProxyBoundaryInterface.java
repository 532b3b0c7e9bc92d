/*
 * Stand-in for the WebView support library's boundary interface to a JavaScript reply proxy
 * (implemented by the installed WebView APK; not present here). The tree only holds it.
 */
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
}
