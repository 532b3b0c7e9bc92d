/*
 * Stand-in for the WebView support library's boundary interface to one WebView's provider (the
 * interface that the installed WebView APK implements; not served here). Only the member that the
 * tree calls; nothing here implements it, since no WebView APK is present.
 */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);
}
