/*
 * Rebuilds a RootTelemetryConfiguration from a Parcel that holds tagged fields inside an object
 * header. readHeader gives the end position, and each field's header int picks its target through
 * the low 16 bits. Ids 1, 4 and 5 are ints, ids 2 and 3 are booleans, and any other id is skipped.
 * Fields missing from the parcel keep 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, while the
            // full header is still passed to the reader calls.
            switch ((char) readHeader) {
                case 1:
                    i = ParcelReader.readIntValue(parcel, readHeader);
                    break;
                case 2:
                    z = ParcelReader.readBooleanValue(parcel, readHeader);
                    break;
                case 3:
                    z2 = ParcelReader.readBooleanValue(parcel, readHeader);
                    break;
                case 4:
                    i2 = ParcelReader.readIntValue(parcel, readHeader);
                    break;
                case 5:
                    i3 = ParcelReader.readIntValue(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        // The constructor takes the fields in the id order 1, 4, 5, 2, 3, not 1 to 5.
        return new RootTelemetryConfiguration(i, i2, i3, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
