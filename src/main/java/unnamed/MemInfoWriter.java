/*
 * Adds a stored memory-info bundle under "device" as "android_mem_info" in a BundleHolder's
 * bundle; writeExtras does nothing.
 */
package unnamed;

import android.os.Bundle;

public final class MemInfoWriter implements BundleWriter {
    public final Bundle memInfo;

    public MemInfoWriter(Bundle bundle) {
        this.memInfo = bundle;
    }

    @Override
    public final void writeExtras(Object obj) {
    }

    @Override
    public final void writeBundle(Object obj) {
        Bundle bundle = ((BundleHolder) obj).bundle;
        Bundle orCreateBundle = BundleUtils.getOrCreateBundle(bundle, "device");
        orCreateBundle.putBundle("android_mem_info", this.memInfo);
        // Storing "device" back makes the holder's bundle reference the updated sub-bundle.
        bundle.putBundle("device", orCreateBundle);
    }
}
