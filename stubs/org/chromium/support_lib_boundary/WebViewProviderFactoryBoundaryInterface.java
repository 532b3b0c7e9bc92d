/*
 * Stand-in for the WebView support library's boundary interface to the installed WebView's
 * provider factory (implemented by the WebView APK's glue, which is not present here). The tree
 * only casts the glue's handler to it; no member is called.
 */
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
}
