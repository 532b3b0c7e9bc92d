package unnamed;

import android.os.Bundle;

public final class MemInfoWriter implements JsonCallback {
    public final Bundle memInfo;

    public MemInfoWriter(Bundle bundle) {
        this.memInfo = bundle;
    }

    @Override
    public final void onCompleted(Object obj) {
    }

    @Override
    public final void attachMemInfo(Object obj) {
        Bundle bundle = ((BundleHolder) obj).a;
        Bundle orCreateBundle = BundleUtils.getOrCreateBundle(bundle, "device");
        orCreateBundle.putBundle("android_mem_info", this.memInfo);
        bundle.putBundle("device", orCreateBundle);
    }
}
