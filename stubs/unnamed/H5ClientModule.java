package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's H5 ads client module (not served, not rebuilt), which
 * ClientApiStub's transaction 16 builds from the graph's modules, the context and the H5 event
 * listener. No H5 ad runs here: its provider gives no service (null).
 */
public final class H5ClientModule {
    public final BaseFactory modules;
    public final Context context;
    public final H5AdsEventListener listener;
    public final EventProvider provider = new EventProvider(null);

    public H5ClientModule(BaseFactory modules, Context context, H5AdsEventListener listener) {
        this.modules = modules;
        this.context = context;
        this.listener = listener;
    }
}
