/*
 * Stand-in for the WebView support library's boundary interface to a web message (implemented by
 * the installed WebView APK's glue, which is not present here): a message a page posts, as its text.
 */
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
