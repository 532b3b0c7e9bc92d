/*
 * Rebuilds a ParcelData from the tagged fields that ParcelData.writeToParcel writes: it reads the
 * object header for the body's end, dispatches each field header on its id until that end, then
 * checks that reading stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelableBody = ParcelReader.validateHeader(parcel);
        // These are the defaults for fields absent from the parcel: 0 for the ints, null for
        // deviceId.
        int type = 0;
        String deviceId = null;
        int mFlags = 0;
        int mInstalledMap = 0;
        while (parcel.dataPosition() < parcelableBody) {
            int parcelableField = parcel.readInt();
            // The char cast keeps a header's low 16 bits, its field id; a header of 0x000403E8
            // selects field 1000.
            switch ((char) parcelableField) {
                case 1: {
                    type = ParcelReader.readInt(parcel, parcelableField);
                    break;
                }
                case 2: {
                    deviceId = ParcelReader.readString(parcel, parcelableField);
                    break;
                }
                case 3: {
                    mFlags = ParcelReader.readInt(parcel, parcelableField);
                    break;
                }
                case 1000: {
                    mInstalledMap = ParcelReader.readInt(parcel, parcelableField);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their size instead of failing.
                    ParcelReader.skipField(parcel, parcelableField);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelableBody);
        return new ParcelData(mInstalledMap, deviceId, type, mFlags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
