/*
 * Reads a header-framed parcel whose tagged fields 2, 3 and 4 are booleans, then builds
 * VideoOptionsParcel from them. newArray sizes arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds VideoOptionsParcel from a parcel of tagged fields.
 */
public final class FlagsParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel stay false, and a repeated field keeps its last value.
        boolean field2 = false;
        boolean field3 = false;
        boolean field4 = false;
        // The loop stops at the offset returned by readHeader, so nothing past this object is
        // consumed.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unknown field ids are skipped using their header, so extra fields do not
                        // stop the read.
                        ParcelReader.skipUnknown(parcel, header);
                    } else {
                        field4 = ParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    field3 = ParcelReader.readBoolean(parcel, header);
                }
            } else {
                field2 = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new VideoOptionsParcel(field2, field3, field4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VideoOptionsParcel[i];
    }
}
