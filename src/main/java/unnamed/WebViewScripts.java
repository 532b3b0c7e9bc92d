package unnamed;

import android.webkit.WebView;

/** Stand-in for the ad SDK's internals: runs a script in an ad's web view. */
public final class WebViewScripts {
    private WebViewScripts() {
    }

    public static void evaluate(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
