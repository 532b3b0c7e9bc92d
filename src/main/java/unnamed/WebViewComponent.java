package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: a web view component, kept as its factory hands it in. No ad is ever really loaded. */
public final class WebViewComponent extends Component {
    public final Context context;
    public final WebViewHost webViewHost;
    public final ClockSource config;
    public final VersionInfo version;
    public final EventSink eventSink;

    public WebViewComponent(Context context, WebViewHost webViewHost, ClockSource config, VersionInfo version, EventSink eventSink) {
        this.context = context;
        this.webViewHost = webViewHost;
        this.config = config;
        this.version = version;
        this.eventSink = eventSink;
    }
}
