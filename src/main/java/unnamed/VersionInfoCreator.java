/*
 * Rebuilds a VersionInfo from a parcel written as a header-prefixed object. readHeader returns the
 * position where the object ends. The loop reads one field header at a time and picks the field by
 * its id. checkEnd then confirms the reader stopped exactly at that end. Fields that never appear
 * keep their starting values: null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a VersionInfo back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public final VersionInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String versionString = null;
        int major = 0;
        int minor = 0;
        boolean isRelease = false;
        boolean isExperimental = false;
        // The loop runs by position, not by a count, so fields may come in any order and any of
        // them may be absent.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    versionString = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    isRelease = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    isExperimental = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // The header tells skipField how far to move, so the next read lands on a
                    // field header again.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // A parcel holding only field 3 = 2 gives a VersionInfo with a null string, major 2, minor
        // 0 and both flags false.
        return new VersionInfo(versionString, major, minor, isRelease, isExperimental);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
