/*
 * Stand-in for the WebView support library's boundary interface to the WebView provider's static
 * calls (implemented by the installed WebView APK; not served here). The tree only hands it on.
 */
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
