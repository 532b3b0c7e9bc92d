package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: a service bound to the app's context and its settings. No ad is ever really loaded. */
public final class ContextService {
    public final Context context;
    public final ServiceSettings settings;

    public ContextService(Context context, ServiceSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
