/*
 * Rebuilds a VersionedPayload with the same scheme. Ids 1, 2 and 3 give the version, the byte
 * payload and the flags. Any other id is skipped, and checkEnd checks that the read stopped at the
 * object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a VersionedPayload back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class VersionedPayloadCreator implements Parcelable.Creator<VersionedPayload> {
    @Override
    public final VersionedPayload createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        // Stays null when the parcel has no field 2.
        byte[] payload = null;
        int flags = 0;
        // Fields are chosen by id, so a parcel whose fields come as 3, 1, 2 gives the same result
        // as 1, 2, 3.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = ParcelReader.readByteArray(parcel, header);
                    break;
                case 3:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Absent version or flags reach the constructor as 0.
        return new VersionedPayload(version, payload, flags);
    }

    @Override
    public final VersionedPayload[] newArray(int size) {
        return new VersionedPayload[size];
    }
}
