/*
 * Extends Parcelable and adds only the constant NULL, a fixed marker string.
 */
package unnamed;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL="SAFE_PARCELABLE_NULL_STRING";
}
