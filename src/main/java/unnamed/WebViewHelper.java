/*
 * Static pass-throughs to WebView and WebSettings calls for the chrome client, the view client,
 * the current WebView package and the Safe Browsing flag. Each one returns or sets exactly what
 * the platform call does, with no checks of its own.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewHelper {

  public static WebChromeClient getWebChromeClient(WebView webView) {
    return webView.getWebChromeClient();
  }

  public static WebViewClient getWebViewClient(WebView webView) {
    return webView.getWebViewClient();
  }

  public static PackageInfo getCurrentWebViewPackage() {
    return WebView.getCurrentWebViewPackage();
  }

  /**
   * Passing false turns Safe Browsing off for pages loaded with these settings.
   */
  public static void setSafeBrowsingEnabled(WebSettings settings, boolean enabled) {
    settings.setSafeBrowsingEnabled(enabled);
  }

  public static boolean isSafeBrowsingEnabled(WebSettings settings) {
    return settings.getSafeBrowsingEnabled();
  }
}
