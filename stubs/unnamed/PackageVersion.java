package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the app's context with the SDK version a request names
 * (SwitchSupplier2 kind 2); it only holds them. No ad is ever really loaded.
 */
public final class PackageVersion {
    public final Context context;
    public final String version;

    public PackageVersion(Context context, String version) {
        this.context = context;
        this.version = version;
    }
}
