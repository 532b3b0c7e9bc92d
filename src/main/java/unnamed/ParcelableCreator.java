/*
 * Rebuilds a ParcelableRecord from a parcel holding a header followed by tagged fields, and makes
 * typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the data position where this object's fields end, and the loop reads
        // until it reaches that position.
        int end = ParcelReader.readHeader(parcel);
        String firstString = null;
        boolean flag = false;
        int intValue = 0;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while the full header goes to
            // the read calls. Unknown ids are skipped, and absent fields keep null, false and 0.
            switch ((char) header) {
                case 1:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: the int comes before the second
        // string, and the flag comes last.
        return new ParcelableRecord(firstString, intValue, secondString, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}
