package unnamed;

import android.os.Bundle;

/**
 * What the ad request's signal writers write into: the request's own bundle and its network
 * extras (GctBundleWriter, CrashCountsReporter, AdPersonalizationWriter, UptimeWriter).
 */
public final class BundleHolder {
    public final Bundle bundle;
    public final Bundle extras;

    public BundleHolder(Bundle bundle, Bundle extras) {
        this.bundle = bundle;
        this.extras = extras;
    }
}
