/*
 * Reads a ResponseInfoParcel back from a parcel in the tagged-field format. The object header
 * gives the end position, and the loop then reads field headers up to it. Each known field goes
 * into a local, and the object is built once the end is reached.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcelCreator implements Parcelable.Creator<ResponseInfoParcel> {
    @Override
    public final ResponseInfoParcel createFromParcel(Parcel in) {
        int i = 0;
        int m = ParcelReader.readObjectHeader(in);
        String str = null;
        String str2 = null;
        ResponseInfoParcel responseInfoParcel = null;
        IBinder iBinder = null;
        while (in.dataPosition() < m) {
            int l = in.readInt();
            // The low 16 bits of the header name the field, and ids 1 to 5 are known.
            switch (65535 & l) {
                case 1:
                    i = ParcelReader.readInt(in, l);
                    break;
                case 2:
                    str2 = ParcelReader.readString(in, l);
                    break;
                case 3:
                    str = ParcelReader.readString(in, l);
                    break;
                case 4:
                    responseInfoParcel = ParcelReader.readParcelable(in, l, ResponseInfoParcel.CREATOR);
                    break;
                case 5:
                    iBinder = ParcelReader.readBinder(in, l);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    ParcelReader.skipField(in, l);
                    break;
            }
        }
        ParcelReader.checkEnd(in, m);
        // Absent fields keep 0 or null. Field 2 goes before field 3 in the constructor.
        return new ResponseInfoParcel(i, str2, str, responseInfoParcel, iBinder);
    }

    @Override
    public final ResponseInfoParcel[] newArray(int i) {
        return new ResponseInfoParcel[i];
    }
}
