package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: the context of an ad request with its content settings. No ad is ever really loaded. */
public final class ContextBundle extends RequestSettings {
    public final ContextInfo info;
    public final ContentSettings settings;
    public final PrimaryConfig primaryConfig;
    public final SecondaryConfig secondaryConfig;

    public ContextBundle(ContextInfo info, ContentSettings settings) {
        this.info = info;
        this.settings = settings;
        this.primaryConfig = null;
        this.secondaryConfig = null;
    }

    /** The form TrackLabelFormatter builds: the context with its two config values. */
    public ContextBundle(Context context, PrimaryConfig primaryConfig, SecondaryConfig secondaryConfig) {
        this.info = new ContextInfo(context);
        this.settings = null;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }
}
