/*
 * Rebuilds a RewardedVideoAdState from a parcel written as a tagged object: a header gives the end
 * position, and each field then arrives as an int header plus data until that position. Fields 2
 * to 6 fill a file descriptor, three booleans and a long. Unknown fields are skipped, and absent
 * ones keep false, 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final RewardedVideoAdState createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        long longValue = 0L;
        ParcelFileDescriptor descriptor = null;
        // Fields may come in any order; a repeated field id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    descriptor = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets the loop move on to the next header instead of
                    // failing.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Hands the final position to checkEnd along with the end taken from the header.
        ParcelReader.checkEnd(parcel, end);
        // Argument order differs from the field ids: field 5, the long, comes before field 6, the
        // third flag.
        return new RewardedVideoAdState(descriptor, firstFlag, secondFlag, longValue, thirdFlag);
    }

    @Override
    public final RewardedVideoAdState[] newArray(int i) {
        // Required by Parcelable.Creator; the array's slots start null.
        return new RewardedVideoAdState[i];
    }
}
