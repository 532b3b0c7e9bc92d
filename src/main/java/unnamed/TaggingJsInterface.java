package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ad SDK's internals: the tagging library's JavaScript interface of an ad's web
 * view: where its clicks get their signals (the decorator, else the helper) and are opened.
 */
public final class TaggingJsInterface {
    public final WebView webView;
    public final Context context;
    public final ClickSignalDecorator signalDecorator;
    public final ClickUrlDecorator signalHelper;
    public final UrlOpener clickHandler;

    public TaggingJsInterface(WebView webView, Context context, ClickSignalDecorator signalDecorator, ClickUrlDecorator signalHelper, UrlOpener clickHandler) {
        this.webView = webView;
        this.context = context;
        this.signalDecorator = signalDecorator;
        this.signalHelper = signalHelper;
        this.clickHandler = clickHandler;
    }
}
