package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView support library's entry to the installed WebView's provider: one WebView's boundary
 * (WebMessageCompat adds its message listeners through it) and the provider's statics.
 * SharedUtils(6) is the one given when the WebView has no support library glue.
 */
public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
