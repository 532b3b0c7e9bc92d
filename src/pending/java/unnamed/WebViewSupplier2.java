/*
 * Captures everything needed to build an ad web view and builds a new one each time getValue is
 * called. getValue creates the core from a wrapped context and the stored collaborators, wraps
 * that core in an AdWebView, then installs a bridge-backed web view client and a chrome client.
 * Network traffic from the calling thread is tagged for TrafficStats while this runs, and the tag
 * is cleared even if construction throws.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

public final class WebViewSupplier2 implements ValueSource
{
    public final Context context;
    public final AdRequestMetadata traffic;
    public final VersionInfo downloads;
    public final boolean privateMode;
    public final StateFlags cacheConfig;
    public final String url;
    public final boolean jsEnabled;
    public final Policy clientHandler;
    public final Scale errorHandler;
    public final ClickUrlDecorator pageTracker;
    public final ResultHandler permissions;
    public final RequestWrapper cookies;
    public final ShowHideListener history;
    public final ClockSource requestInfo;
    public final GestureEventHolder storage;

    /**
     * Parameter names do not match the field names: fileChooserLauncher is kept in permissions,
     * adBlockingClient in clientHandler, and urlDecoratingClient in errorHandler. Check each
     * assignment before renaming either side.
     */
    public WebViewSupplier2(Context context, StateFlags stateFlags, String str, boolean z, boolean z2, RequestWrapper requestWrapper, GestureEventHolder gestureEventHolder, VersionInfo downloadHandler, ShowHideListener showHideListener, ResultHandler fileChooserLauncher, Policy adBlockingClient, ClockSource appInterface, AdRequestMetadata trafficStats, ClickUrlDecorator urlDecorator, Scale urlDecoratingClient) {
        this.context = context;
        this.cacheConfig = stateFlags;
        this.url = str;
        this.privateMode = z;
        this.jsEnabled = z2;
        this.cookies = requestWrapper;
        this.storage = gestureEventHolder;
        this.downloads = downloadHandler;
        this.history = showHideListener;
        this.permissions = fileChooserLauncher;
        this.clientHandler = adBlockingClient;
        this.requestInfo = appInterface;
        this.traffic = trafficStats;
        this.pageTracker = urlDecorator;
        this.errorHandler = urlDecoratingClient;
    }

    @Override
    public final Object getValue() {
        AdWebView webView;
        StateFlags stateFlags = this.cacheConfig;
        String str = this.url;
        boolean z = this.privateMode;
        Policy adBlockingClient = this.clientHandler;
        // jsEnabled and errorHandler are passed only to the web view client, not to the core.
        boolean z2 = this.jsEnabled;
        RequestWrapper requestWrapper = this.cookies;
        ClockSource appInterface = this.requestInfo;
        GestureEventHolder gestureEventHolder = this.storage;
        AdRequestMetadata trafficStats = this.traffic;
        Context context = this.context;
        VersionInfo downloadHandler = this.downloads;
        ShowHideListener showHideListener = this.history;
        ResultHandler fileChooserLauncher = this.permissions;
        ClickUrlDecorator urlDecorator = this.pageTracker;
        Scale scale = this.errorHandler;
        try {
            // Sockets opened on this thread until clearThreadStatsTag runs are counted under this
            // tag by TrafficStats.
            TrafficStats.setThreadStatsTag(0x108);
            int sequence = AdWebViewCore.sequence;
            MutableAdContext adContext = new MutableAdContext(context);
            adContext.setBaseContext(context);
            // The core receives the wrapped context, not the raw one.
            AdWebViewCore core = new AdWebViewCore(adContext, stateFlags, str, z, requestWrapper, gestureEventHolder, downloadHandler, showHideListener, fileChooserLauncher, adBlockingClient, appInterface, trafficStats, urlDecorator);
            webView = new AdWebView(core);
            App.instance.webViewSupport.getClass();
            Context hostContext = webView.getHostContext();
            Context viewContext = webView.getContext();
            // The bridge gets both the host context and the view's own context, both read after
            // the web view exists.
            AdWebViewBridge bridge = new AdWebViewBridge(webView, hostContext, new ContextInfo(viewContext));
            // The web view client is set before the chrome client, and both take the same web view
            // instance.
            webView.setWebViewClient(new AdWebViewClient(webView, adBlockingClient, z2, bridge, scale));
            webView.setWebChromeClient(new AdWebChromeClient(webView));
        }
        finally {
            // Runs on success and on failure, so the tag does not stay on this thread.
            TrafficStats.clearThreadStatsTag();
        }
        // An exception during construction propagates after the finally block, so this return is
        // reached only with a fully configured view.
        return webView;
    }
}
