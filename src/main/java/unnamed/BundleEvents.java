package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;

/** Timing marks of an ad request: the clock's time in milliseconds, kept in a bundle under a name. */
public final class BundleEvents {
    private BundleEvents() {
    }

    /** Puts the clock's current time under key, e.g. "rendering-webview-creation-start". */
    public static void record(Clock clock, Bundle bundle, String key) {
        bundle.putLong(key, clock.currentTimeMillis());
    }
}
