/*
 * Rebuilds a StatusResult from a parcel in tagged-field form. The header gives the position where
 * the object ends, and each field header's id picks version (1), result code (2) or the data
 * intent (3).
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StatusResult back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class ResultCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public final StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields keep these defaults: version 0, result code 0, no intent.
        int version = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The intent is rebuilt with Intent's own creator.
                    data = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // An unknown field is skipped by the size in its header, so the fields after
                    // it are still read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the header's end position.
        ParcelReader.checkEnd(parcel, end);
        return new StatusResult(version, resultCode, data);
    }

    @Override
    public final StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
