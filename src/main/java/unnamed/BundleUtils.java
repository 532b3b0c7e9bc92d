/*
 * Static helpers that put optional values into a Bundle, skipping null values or values whose
 * guard flag is false. It also has a delegate that writes a bundle to a parcel and a lookup that
 * falls back to an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils {
    /** Writes a presence flag (0 for null), then the bundle (ParcelUtil.writeBundle). */
    public static void writeBundle(android.os.Parcel parcel, Bundle bundle) {
        ParcelUtil.writeBundle(parcel, bundle);
    }

    public static Bundle getOrCreateBundle(Bundle bundle, String key) {
        Bundle bnd = bundle.getBundle(key);
        // The fresh Bundle is not stored under key, so changes to it reach the parent only if the
        // caller puts it back.
        return bnd == null ? new Bundle() : bnd;
    }

    public static void putStringIfNotNull(String key, String value, Bundle bundle) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static void putStringList(Bundle bundle, String key, List ids) {
        if (ids != null) {
            // Copies into an ArrayList because putStringArrayList takes that type; a null list
            // leaves the key unset.
            bundle.putStringArrayList(key, new ArrayList<>(ids));
        }
    }

    public static void putIntIf(Bundle bundle, String key, int i, boolean z) {
        if (z) {
            bundle.putInt(key, i);
        }
    }

    public static void putStringIf(Bundle bundle, String key, String str, boolean z) {
        // Needs both the flag and a non-null value; either one alone writes nothing.
        if (z && str != null) {
            bundle.putString(key, str);
        }
    }

    public static void putBooleanIf(Bundle bundle, String key, boolean bl, boolean z) {
        if (z) {
            bundle.putBoolean(key, bl);
        }
    }
}
