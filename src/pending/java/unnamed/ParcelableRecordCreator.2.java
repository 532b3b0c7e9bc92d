package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, and fields may arrive in any order before it.
        int end = ParcelReader.beginHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0, 0, 0 and null.
        long longValue = 0;
        String text = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header. Unknown ids are skipped, so extra
            // fields do not break reading.
            char c = (char) header;
            if (c == 1) {
                firstValue = ParcelReader.readIntField(parcel, header);
            } else if (c == 2) {
                secondValue = ParcelReader.readIntField(parcel, header);
            } else if (c == 3) {
                text = ParcelReader.createString(parcel, header);
            } else if (c != 4) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelableRecord(firstValue, secondValue, longValue, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
