package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: the app's context as an ad request reads it. No ad is ever really loaded. */
public final class ContextInfo {
    public final Context context;

    public ContextInfo(Context context) {
        this.context = context;
    }
}
