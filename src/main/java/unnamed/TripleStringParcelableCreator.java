/*
 * createFromParcel reads up to the end position taken from the header, keeping the last string
 * seen for ids 1 to 3; an id that never appears leaves its part null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a TripleStringParcelable back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class TripleStringParcelableCreator implements Parcelable.Creator<TripleStringParcelable> {
    @Override
    public final TripleStringParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        // Stopping at end leaves any bytes after this object for whatever reads the parcel next.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    third = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 3 are handed to skipField, so the loop goes on with the
                    // next field header instead of failing.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new TripleStringParcelable(first, second, third);
    }

    @Override
    public final TripleStringParcelable[] newArray(int size) {
        // The array starts with every slot null.
        return new TripleStringParcelable[size];
    }
}
