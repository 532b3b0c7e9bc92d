package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: a ping of an ad URL (with the user agent and the
 * listener given, null when none). There is no ad server here, so it sends nothing.
 */
public final class RemoteCall {
    public final Context context;
    public final String userAgent;
    public final String url;
    public final Object listener;

    public RemoteCall(Context context, String userAgent, String url, Object listener) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.listener = listener;
    }

    public void execute() {
    }
}
