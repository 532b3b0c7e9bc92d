package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's client component builder (not served, not rebuilt), which
 * ClientApiStub's transaction 6 takes from the graph (BaseFactory.newClientBuilder), gives the
 * context and builds. The client it builds holds no ad service: its asset cache gives null.
 */
public final class ClientBuilder {
    public Context context;

    public final Client build() {
        return new Client();
    }

    /** The built client: assetCache is the provider of its parsing service, here none. */
    public static final class Client {
        public final EventProvider assetCache = new EventProvider(null);
    }
}
