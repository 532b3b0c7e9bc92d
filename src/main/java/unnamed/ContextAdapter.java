package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: the context handed to an ad policy
 * (ProviderBackedTask). It only holds the context.
 */
public final class ContextAdapter {
    public final Context context;

    public ContextAdapter(Context context) {
        this.context = context;
    }
}
