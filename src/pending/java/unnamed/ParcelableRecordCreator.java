package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ParcelItem item = null;
        String text = null;
        boolean flag = false;
        boolean flag2 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (c == 3) {
                text = ParcelReader.readString(parcel, header);
            } else if (c == 4) {
                flag2 = ParcelReader.readBoolean(parcel, header);
            } else if (c != 5) {
                ParcelReader.skip(parcel, header);
            } else {
                item = ParcelReader.readParcelable(parcel, header, ParcelItem.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableRecord(flag, text, flag2, item);
    }
}
