/*
 * Parcelable.Creator that rebuilds a ResolveAccountRequest from a field-tagged parcel. readHeader
 * gives the end position, and the loop reads each field header, using its low 16 bits (the char
 * cast) as the field id. Ids 1 to 5 fill the int, binder, ConnectionResult and two booleans;
 * unknown ids are skipped instead of failing. Fields that are absent keep 0, null or false.
 * ensureEnd checks the final position against that end.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TuneStateCreator implements Parcelable.Creator{

    @Override
    public Object[] newArray(int i) {
        // The array's element type is ResolveAccountRequest, matching what createFromParcel
        // returns.
        return new ResolveAccountRequest[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.readHeader(parcel);
        int i = 0;
        ConnectionResult status = null;
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < r) {
            int iReadInt = parcel.readInt();
            switch ((char) iReadInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, iReadInt);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, iReadInt);
                    break;
                case 3:
                    status = ParcelReader.readParcelable(parcel, iReadInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, iReadInt);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, iReadInt);
                    break;
                default:
                    ParcelReader.skip(parcel, iReadInt);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, r);
        return new ResolveAccountRequest(i, iBinder, status, z, z2);
    }
}
