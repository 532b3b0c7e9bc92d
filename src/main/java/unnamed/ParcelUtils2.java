/*
 * Reads an optional Bundle from a Parcel: a presence int comes first and, when nonzero, the Bundle
 * follows at the current position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils2 {
    public static final int NULL_FLAG;

    static {
        NULL_FLAG = 0;
        ParcelUtils2.class.getClassLoader();
    }

    // A leading zero int marks an absent bundle.
    public static Parcelable readNullableParcelable(final Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // Any nonzero value counts as present, not only 1.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
