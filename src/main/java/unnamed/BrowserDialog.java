package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page shown inside the app (UiUtils.openUrl on a TV, where no browser or custom tab is at hand):
 * a full-screen dialog whose WebView loads the address and follows its links itself. The title,
 * when given, heads the dialog. The third flag is kept as the callers give it (UiUtils passes
 * false); nothing in the tree tells what it switches.
 */
public final class BrowserDialog {
    public final String title;
    public final String url;
    public final boolean flag;

    public BrowserDialog(String title, String url, boolean flag) {
        this.title = title;
        this.url = url;
        this.flag = flag;
    }

    public final void show(Activity activity) {
        Dialog dialog = new Dialog(activity, title != null
                ? android.R.style.Theme_Black
                : android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setContentView(webView);
        dialog.setOnDismissListener(d -> webView.destroy());
        webView.loadUrl(url);
        dialog.show();
    }
}
