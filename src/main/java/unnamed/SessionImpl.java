package unnamed;

import android.content.Context;

/**
 * A service of the ad SDK's component graph (a stand-in for the SDK's class): SessionFactory makes
 * it from the context, version, clock, web view host and tracking client the graph gives, kept as
 * given; the SDK's own client work is not rebuilt and nothing calls a member of it.
 */
public final class SessionImpl {
    public final Context context;
    public final VersionInfo version;
    public final ClockSource clock;
    public final WebViewHost host;
    public final TrackingClient client;

    public SessionImpl(Context context, VersionInfo version, ClockSource clock, WebViewHost host, TrackingClient client) {
        this.context = context;
        this.version = version;
        this.clock = clock;
        this.host = host;
        this.client = client;
    }
}
