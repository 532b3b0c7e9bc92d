package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: the context of an ad request with its content settings. No ad is ever really loaded. */
public final class ContextBundle extends RequestSettings {
    public final ContextInfo info;
    public final ContentSettings settings;

    public ContextBundle(ContextInfo info, ContentSettings settings) {
        this.info = info;
        this.settings = settings;
    }
}
