/*
 * Rebuilds a SessionData from a parcel laid out as tagged fields. After the object header gives
 * the end position, each field starts with an int whose low 16 bits, kept by the char cast, pick
 * one of six fields. Absent fields stay null or zero, and ensureAtEnd checks that reading stopped
 * at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        AdRequestConfig config = null;
        ServiceRequest request = null;
        String field6 = null;
        int field5 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    field1 = ParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    field2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    config = ParcelReader.createParcelable(parcel, readInt, AdRequestConfig.CREATOR);
                    break;
                case 4:
                    request = ParcelReader.createParcelable(parcel, readInt, ServiceRequest.CREATOR);
                    break;
                case 5:
                    field5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    field6 = ParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are passed over rather than rejected, so data carrying extra
                    // fields still reads.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SessionData(field1, field2, config, request, field5, field6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by the Parcelable.Creator contract; its slots start null.
        return new SessionData[i];
    }
}
