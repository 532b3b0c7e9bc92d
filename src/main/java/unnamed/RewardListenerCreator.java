/*
 * Rebuilds a ParcelablePair of two strings from a Parcel in a length-delimited field format, where
 * a header gives the end position and fields are read until the data position reaches it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardListenerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header give the field id: id 1 fills the first string,
            // id 2 fills the second, and any other id is skipped, so absent fields stay null.
            char c = (char) readInt;
            if (c == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str2 = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        return new ParcelablePair(str, str2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelablePair[size];
    }
}
