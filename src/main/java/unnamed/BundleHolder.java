package unnamed;

import android.os.Bundle;

/**
 * What the ad request's signal writers write into: the request's own bundle and its network
 * extras (GctBundleWriter, CrashCountsReporter, AdPersonalizationWriter, UptimeWriter).
 */
public final class BundleHolder {
    public final Bundle bundle;
    public final Bundle extras;

    /** The services' clock and the request's options that it was built with (ValueFactory kind 0); null for a plain pair of bundles. */
    public final ServiceConfig clock;
    public final Object options;

    public BundleHolder(Bundle bundle, Bundle extras) {
        this.bundle = bundle;
        this.extras = extras;
        this.clock = null;
        this.options = null;
    }

    /** A request's holder built from the services' clock and the request's options, with empty bundles to write into. */
    public BundleHolder(ServiceConfig clock, Object options) {
        this.bundle = new Bundle();
        this.extras = new Bundle();
        this.clock = clock;
        this.options = options;
    }
}
