package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StringParcelable back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class StringParcelableCreator implements Parcelable.Creator<StringParcelable> {
    @Override
    public final StringParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 15:
                    value = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new StringParcelable(value);
    }

    @Override
    public final StringParcelable[] newArray(int size) {
        return new StringParcelable[size];
    }
}
