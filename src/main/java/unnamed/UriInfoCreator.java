/*
 * Rebuilds UriInfoData from a parcel of tagged fields: it reads the end position from the object
 * header, then reads each field header and dispatches on its id. Fields 1, 3 and 4 are ints and
 * field 2 is a Uri. Unknown ids are skipped, and absent fields keep 0 or null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriInfoCreator implements Parcelable.Creator<UriInfoData> {
    @Override // android.os.Parcelable.Creator
    public final UriInfoData[] newArray(int i) {
        return new UriInfoData[i];
    }

    @Override // android.os.Parcelable.Creator
    public final UriInfoData createFromParcel(Parcel parcel) {
        int iT = ParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < iT) {
            int i4 = parcel.readInt();
            // The low 16 bits of the field header are the id, and the whole header still goes to
            // the reader.
            char c = (char) i4;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, i4);
            } else if (c != 2) {
                if (c == 3) {
                    i2 = ParcelReader.readInt(parcel, i4);
                } else if (c != 4) {
                    ParcelReader.skipUnknownField(parcel, i4);
                } else {
                    i3 = ParcelReader.readInt(parcel, i4);
                }
            } else {
                uri = ParcelReader.createParcelable(parcel, i4, Uri.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, iT);
        return new UriInfoData(i, uri, i2, i3);
    }
}
