/*
 * Rebuilds a ParcelableString from a Parcel. The header read gives the end position, and field
 * headers are read until that position: field 1 becomes the string and every other field is
 * skipped. The string stays null when field 1 is absent, and the last value wins when it repeats.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int locationUri = ParcelReader.readHeader(parcel);
        String path = null;

        while (parcel.dataPosition() < locationUri) {
            int startUri = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) startUri) {
                case 1:
                    path = ParcelReader.readString(parcel, startUri);
                    break;
                default:
                    ParcelReader.skipField(parcel, startUri);
            }
        }

        ParcelReader.ensureAtEnd(parcel, locationUri);
        return new ParcelableString(path);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
