/*
 * Runs a script in its WebView on both page start and page finish. The text flag u9 serves as a
 * format pattern, filled with the script source's value under the default locale, and the result
 * is evaluated without a result callback. The injection runs before the superclass handler each
 * time, so a load that reports both events evaluates the script twice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public final class PageScriptInjector extends lx6 {
    public final WebView webView;
    public final nt8 scriptSource;
    public final fc9 eventSink;
    public WebViewClient pageClient;

    public PageScriptInjector(WebView webView, nt8 scriptSource, fc9 eventSink) {
        this.webView = webView;
        this.scriptSource = scriptSource;
        this.eventSink = eventSink;
    }

    public final void injectScript() {
        Locale locale = Locale.getDefault();
        TextFlag flag = FlagTable.u9;
        String script = String.format(locale, (String) FlagReaderHolder.d.c.a(flag), this.scriptSource.a());
        this.webView.evaluateJavascript(script, null);
    }

    @Override
    public final void onPageFinished(WebView webView, String s) {
        injectScript();
        super.onPageFinished(webView, s);
    }

    @Override
    public final void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        injectScript();
        super.onPageStarted(webView, s, bitmap);
    }
}
