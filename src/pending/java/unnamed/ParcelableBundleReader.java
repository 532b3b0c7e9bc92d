/*
 * Reads a ParcelableState stored under a key in a Bundle: from API 34 on through the typed
 * getParcelable overload, below that through the untyped call, returning null when the value is
 * missing or of another type.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableBundleReader {
    public static Object getParcelable(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompatLs34.getParcelableTyped(bundle, str);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        if (ParcelableState.class.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final class BundleCompatLs34 {
        public static Object getParcelableTyped(Bundle bundle, String str) {
            return bundle.getParcelable(str, ParcelableState.class);
        }
    }
}
