/*
 * Rebuilds an IntParcelable from a Parcel of tagged fields, reading up to the end offset taken
 * from the object header. Field 2 is kept and all others are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endOffset = ParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent; if field 2 appears twice, the later value wins.
        int result = 0;

        while (parcel.dataPosition() < endOffset) {
            int field = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) field) {
                case 2:
                    result = ParcelReader.readInt(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        // ensureAtEnd checks that reading stopped at endOffset.
        ParcelReader.ensureAtEnd(parcel, endOffset);
        return new IntParcelable(result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntParcelable[size];
    }
}
